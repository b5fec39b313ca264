/*
 * Runs delayed teleports and keeps each player's pending scheduler task id by UUID, so a later
 * request or markAsMoved cancels it. executeForPlayer picks the first spawn in list order that the
 * player may use.
 */
package zenveza.mtspawn.spawns;

import java.util.*;

import lombok.RequiredArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import raltetia.MTSpawn.mlib.classes.Replaceable;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public class TeleportationManager {
	private final MLib lib;
	private final SpawnsManager spawnsManager;
	private final Map<UUID, Integer> pending = new HashMap<>();

	public int calculateSpawnDelay(Player player, boolean instant) {
		// Delays are in seconds, read from config.yml's teleport-delay. instant bypasses the
		// config entirely.
		return instant ? 0 : (Integer) this.lib.getConfigurationAPI().get("config.yml").get("teleport-delay");
	}

	public void executeForPlayer(Player player, int delay) {
		for (SpawnLocation spawn : this.spawnsManager.getSpawns()) {
			if (spawn.hasPermission(player)) {
				initiateTeleportation(player, spawn, delay);
				return;
			}
		}
		this.lib.getMessagesAPI().sendMessage("no-permission", player);
	}

	public void initiateTeleportation(Player player, SpawnLocation spawn, int delay) {
		// Cancels any earlier pending teleport, so each player has at most one task.
		markAsMoved(player);
		this.lib.getMessagesAPI().sendMessage("teleport-delay", player, new Replaceable("%seconds%", "" + delay));
		this.pending.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncDelayedTask(this.lib.getPlugin(), () -> {
			// The task drops its own entry before teleporting, so a move after arrival makes
			// markAsMoved return false.
			this.pending.remove(player.getUniqueId());
			spawn.teleportPlayer(player);
			this.lib.getMessagesAPI().sendMessage("teleported", player, new Replaceable("%name%", spawn.getName()));
		}, delay * 20L));
	}

	public boolean markAsMoved(Player player) {
		Integer task = this.pending.remove(player.getUniqueId());
		if (task != null)
			Bukkit.getScheduler().cancelTask(task);
		// true tells the caller that a pending teleport was cancelled.
		return task != null;
	}
}
