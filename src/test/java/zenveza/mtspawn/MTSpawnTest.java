/*
 * Drives the plugin end to end through the fake server's scripted console, asserting Steve's x
 * coordinate and last message after each step.
 */
package zenveza.mtspawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MTSpawnTest {
	@TempDir
	File dir;

	// Types the lines ("/" as Steve), then checks his x and last message.
	void check(double x, String message, String... lines) {
		for (String line : lines)
			Bukkit.console(line.replace("/", "as Steve "));
		var steve = Bukkit.getPlayer("Steve");
		assertEquals(x + message, steve.getLocation().getX() + steve.getMessages().get(steve.getMessages().size() - 1));
	}

	@Test
	void jobs() throws Exception {
		Bukkit.load(dir);
		// The replace turns each space into " zenveza.mtspawn.", so Steve joins holding
		// zenveza.mtspawn.spawn, .spawn.other, .setspawn, .list, .delete and .help.
		check(0, "No spawns.", "join Steve" + " spawn spawn.other setspawn list delete help".replace(" ", " zenveza.mtspawn."),
				"/spawn");
		check(0, "No permission.", "/setspawn vip vip", "/spawn");
		check(0, "No permission.", "/spawn vip");
		check(1, "Teleport cancelled.", "move Steve 5 64 0", "/spawnadmin set home", "tick 1", "/spawn", "move Steve 1 64 0",
				"tick 10");
		// The teleport runs delay * 20 ticks after it is scheduled, so 60 ticks cover a
		// teleport-delay of up to 3 seconds.
		check(5, "Teleported to home.", "/spawn home", "tick 60");
		check(0, "Teleported to home.", "/spawnadmin list", "click Steve 1 shift", "tick 20", "click Steve 1");
		check(5, "Teleported to home.", "click Steve 0 shift right", "tick 20", "click Steve 1");
		check(5, "/spawnadmin set|del|tp|list|reload", "/spawnadmin");
		check(5, "Spawn vip not found.", "/spawnadmin del vip", "/spawn vip");
		// Reloading resets players, commands and the scheduler but keeps the files under dir, so
		// home survives.
		Bukkit.load(dir);
		// The tp line has no "as" prefix, so it runs as the console, whose hasPermission always
		// returns true.
		check(5, "No permission.", "join Steve zenveza.mtspawn.reload zenveza.mtspawn.spawn.other", "spawnadmin tp home Steve",
				"/spawnadmin del home");
		Files.writeString(dir.toPath().resolve("MTSpawn/spawns.yml"), "spawns: []");
		check(5, "Spawn home not found.", "/spawnadmin reload", "/spawn home");
	}
}
