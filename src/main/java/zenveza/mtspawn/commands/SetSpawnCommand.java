/*
 * Makes /setspawn an alias that re-runs its arguments as spawnadmin setspawn for the same sender.
 */
package zenveza.mtspawn.commands;

import raltetia.MTSpawn.mlib.annotations.RegisterableInfo;
import raltetia.MTSpawn.mlib.classes.Registerable;
import raltetia.MTSpawn.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

@RegisterableInfo(command = "setspawn")
public class SetSpawnCommand extends Registerable {
	public SetSpawnCommand(MLib lib) {
		super(lib);
	}

	/**
	 * Args are joined with spaces, so '/setspawn lobby vip' is dispatched as 'spawnadmin setspawn
	 * lobby vip'.
	 */
	@Override
	public void fallbackCommand(CommandSender sender, String[] args) {
		// Passes to spawnadmin setspawn.
		Bukkit.dispatchCommand(sender, "spawnadmin setspawn " + String.join(" ", args));
	}
}
