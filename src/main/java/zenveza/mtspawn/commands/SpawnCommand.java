/*
 * Handles the player-facing spawn command in two forms: one without arguments, whose destination
 * TeleportationManager chooses, and one for a named spawn. The named form first checks that the
 * spawn exists and that the player may use it. Both compute a delay with calculateSpawnDelay and
 * hand the player to TeleportationManager, which carries out the teleport.
 */
package zenveza.mtspawn.commands;

import raltetia.MTSpawn.mlib.annotations.RegisterableInfo;
import raltetia.MTSpawn.mlib.annotations.SubcommandInfo;
import raltetia.MTSpawn.mlib.classes.Registerable;
import raltetia.MTSpawn.mlib.classes.Replaceable;
import raltetia.MTSpawn.mlib.main.MLib;

import org.bukkit.entity.Player;

import zenveza.mtspawn.spawns.SpawnLocation;
import zenveza.mtspawn.spawns.SpawnsManager;
import zenveza.mtspawn.spawns.TeleportationManager;

@RegisterableInfo(command = "spawn")
public class SpawnCommand extends Registerable {
	private SpawnsManager spawnsManager;
	private TeleportationManager teleportationManager;

	public SpawnCommand(MLib lib, SpawnsManager spawnsManager, TeleportationManager teleportationManager) {
		super(lib);

		this.spawnsManager = spawnsManager;
		this.teleportationManager = teleportationManager;
	}

	/**
	 * With no spawns registered the player gets no-spawns and no delay is computed.
	 */
	@SubcommandInfo(permission = "zenveza.mtspawn.spawn")
	public void handleDefaultSpawn(Player player) {
		// Find valid default spawn, and teleport the player to it
		if (this.spawnsManager.getSpawns().size() == 0) {
			this.lib.getMessagesAPI().sendMessage("no-spawns", player);
			return;
		}

		int delay = this.teleportationManager.calculateSpawnDelay(player, false);

		this.teleportationManager.executeForPlayer(player, delay);
	}

	@SubcommandInfo(permission = "zenveza.mtspawn.spawn.other")
	public void handleSpecificSpawn(Player player, String target) {
		SpawnLocation location = this.spawnsManager.getSpawn(target);

		if (location == null) {
			this.lib.getMessagesAPI().sendMessage("spawn-not-found", player, new Replaceable("%name%", target));
			return;
		}

		// This check runs after the annotation's permission, so a player holding
		// zenveza.mtspawn.spawn.other can still be refused a spawn that has its own permission.
		if (!location.hasPermission(player)) {
			this.lib.getMessagesAPI().sendMessage("no-permission", player);
			return;
		}

		int delay = this.teleportationManager.calculateSpawnDelay(player, false);

		this.teleportationManager.initiateTeleportation(player, location, delay);
	}
}
