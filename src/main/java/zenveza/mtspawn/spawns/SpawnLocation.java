/*
 * Immutable named spawn point. A null permission lets anyone use it; otherwise the player needs
 * that permission node.
 */
package zenveza.mtspawn.spawns;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@lombok.Value
public class SpawnLocation {
	String name;
	Location location;
	String permission;

	public boolean hasPermission(Player player) {
		return this.permission == null || player.hasPermission(this.permission);
	}

	public void teleportPlayer(Player player) {
		player.teleport(this.location);
	}
}
