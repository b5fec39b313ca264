/*
 * Handles the spawnadmin command through annotated subcommands, each with its own permission node:
 * help, reload, setspawn, list, delete and teleport. Handlers look spawns up by name in the shared
 * SpawnsManager and reply with keyed messages whose %name% and %player% placeholders are filled by
 * Replaceable pairs. Where a subcommand has two methods, the shorter one supplies the missing
 * argument and delegates to the longer one, so each action's logic lives in one place.
 */
package zenveza.mtspawn.commands;

import raltetia.MTSpawn.mlib.annotations.RegisterableInfo;
import raltetia.MTSpawn.mlib.annotations.SubcommandInfo;
import raltetia.MTSpawn.mlib.classes.Registerable;
import raltetia.MTSpawn.mlib.classes.Replaceable;
import raltetia.MTSpawn.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zenveza.mtspawn.containers.SpawnListContainer;
import zenveza.mtspawn.exceptions.SpawnExistsException;
import zenveza.mtspawn.spawns.SpawnLocation;
import zenveza.mtspawn.spawns.SpawnsManager;

@RegisterableInfo(command = "spawnadmin")
public class SpawnAdminCommand extends Registerable {
	private SpawnsManager spawnsManager;

	public SpawnAdminCommand(MLib lib, SpawnsManager spawnsManager) {
		super(lib);
		this.spawnsManager = spawnsManager;
	}

	/**
	 * An empty subcommand shows the same help as 'help', so bare spawnadmin still answers.
	 */
	@SubcommandInfo(subcommand = "", permission = "zenveza.mtspawn.help")
	public void handleHelpNoArgs(CommandSender sender) {
		this.lib.getMessagesAPI().sendMessage("spawn-admin-help", sender);
	}

	@SubcommandInfo(subcommand = "help", permission = "zenveza.mtspawn.help")
	public void handleHelp(CommandSender sender) {
		this.lib.getMessagesAPI().sendMessage("spawn-admin-help", sender);
	}

	@SubcommandInfo(subcommand = "reload", permission = "zenveza.mtspawn.reload")
	public void handleReload(CommandSender sender) {
		// Configuration and shared messages are both reloaded before the confirmation is sent.
		this.lib.getConfigurationAPI().reloadAll();
		this.lib.getMessagesAPI().reloadSharedConfig();
		this.lib.getMessagesAPI().sendMessage("reload-done", sender);
	}

	/**
	 * Without a permission argument the spawn is stored with a null permission, which the spawn
	 * list shows as '-'.
	 */
	@SubcommandInfo(subcommand = "setspawn", permission = "zenveza.mtspawn.setspawn", aliases = { "set" })
	public void handleSettingSpawn(Player player, String name) {
		handleSettingSpawn(player, name, null);
	}

	@SubcommandInfo(subcommand = "setspawn", permission = "zenveza.mtspawn.setspawn", aliases = { "set" })
	public void handleSettingSpawn(Player player, String name, String permission) {
		Location location = player.getLocation();
		SpawnLocation spawnLocation = new SpawnLocation(name, location, permission);

		// Removing any spawn of that name first makes setspawn overwrite rather than fail, so
		// setting 'lobby' twice keeps only the newer location. addSpawn still declares
		// SpawnExistsException, so it must be caught, and the confirmation is sent either way.
		this.spawnsManager.removeSpawn(name);
		try {
			this.spawnsManager.addSpawn(spawnLocation);
		} catch (SpawnExistsException e) {
		}

		this.lib.getMessagesAPI().sendMessage("spawn-set", player, new Replaceable("%name%", name));
	}

	@SubcommandInfo(subcommand = "list", permission = "zenveza.mtspawn.list")
	public void handleListSpawns(Player player) {
		this.lib.getContainerAPI().openFor(player, SpawnListContainer.class);
	}

	@SubcommandInfo(subcommand = "delete", permission = "zenveza.mtspawn.delete", aliases = { "del", "remove" })
	public void handleDeleteSpawn(CommandSender sender, String name) {
		// Checked before removal so an unknown name gets spawn-not-found rather than
		// spawn-deleted.
		if (this.spawnsManager.getSpawn(name) == null) {
			this.lib.getMessagesAPI().sendMessage("spawn-not-found", sender, new Replaceable("%name%", name));
			return;
		}
		this.spawnsManager.removeSpawn(name);
		this.lib.getMessagesAPI().sendMessage("spawn-deleted", sender, new Replaceable("%name%", name));
	}

	@SubcommandInfo(subcommand = "teleport", permission = "zenveza.mtspawn.teleport", aliases = { "tp" })
	public void handleTeleportation(Player player, String name) {
		// Passing the caller's own name makes the caller the target, so the three-argument method
		// replies with admin-self-to-spawn.
		handleTeleportation(player, name, player.getName());
	}

	@SubcommandInfo(subcommand = "teleport", permission = "zenveza.mtspawn.teleport", aliases = { "tp" })
	public void handleTeleportation(CommandSender sender, String name, String player) {
		// Bukkit only finds online players here; an unknown or offline name gives null and
		// player-not-found.
		Player target = Bukkit.getPlayer(player);

		if (target == null) {
			this.lib.getMessagesAPI().sendMessage("player-not-found", sender, new Replaceable("%player%", player));
			return;
		}

		SpawnLocation spawn = this.spawnsManager.getSpawn(name);

		if (spawn == null) {
			this.lib.getMessagesAPI().sendMessage("spawn-not-found", sender, new Replaceable("%name%", name));
			return;
		}

		// The move is immediate, with none of the delay SpawnCommand computes.
		target.teleport(spawn.getLocation());

		if (sender.getName().equals(target.getName())) {
			this.lib.getMessagesAPI().sendMessage("admin-self-to-spawn", sender, new Replaceable("%name%", name));
		} else {
			this.lib.getMessagesAPI().sendMessage("admin-teleported-to-spawn", sender,
					new Replaceable("%player%", target.getName()), new Replaceable("%name%", name));
		}
	}
}
