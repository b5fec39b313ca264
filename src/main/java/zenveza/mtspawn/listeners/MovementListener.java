package zenveza.mtspawn.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import raltetia.MTSpawn.mlib.classes.Registerable;
import raltetia.MTSpawn.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

import zenveza.mtspawn.spawns.TeleportationManager;

public class MovementListener extends Registerable {
	private TeleportationManager teleportationManager;
	/**
	 * Last sampled location per player UUID. It is updated only when movement is detected.
	 */
	private Map<UUID, Location> lastLocation = new HashMap<>();

	public MovementListener(MLib lib, TeleportationManager teleportationManager) {
		super(lib);
		this.teleportationManager = teleportationManager;
	}

	@Override
	public void register() {
		super.register();

		// Check every online player's movement each 10 ticks (half a second).
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this.lib.getPlugin(),
				() -> Bukkit.getOnlinePlayers().forEach(this::updatePlayer), 0L, 10L);
	}

	private void updatePlayer(Player player) {
		UUID playerId = player.getUniqueId();
		// A player's first sample only sets the baseline and never counts as movement.
		if (!this.lastLocation.containsKey(playerId)) {
			this.lastLocation.put(playerId, player.getLocation());
			return;
		}

		Location currentLocation = player.getLocation();
		Location lastLocation = this.lastLocation.get(playerId);

		// Locations in different worlds can't be measured, so a world change counts as movement
		if (currentLocation.getWorld() == lastLocation.getWorld()) {
			double distance = currentLocation.distanceSquared(lastLocation);

			// A squared distance of 0.01 is 0.1 blocks. Smaller shifts, and head turns that change
			// only direction, are ignored.
			if (distance < 0.01)
				return;
		}

		// The baseline moves only on real movement, so slow creeping adds up until it passes 0.1
		// blocks.
		this.lastLocation.put(playerId, currentLocation);

		onMove(player);
	}

	private void onMove(Player player) {
		// markAsMoved is true when this move cancelled a pending teleport.
		if (this.teleportationManager.markAsMoved(player)) {
			this.lib.getMessagesAPI().sendMessage("teleport-cancelled", player);
		}
	}
}
