// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import lombok.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

@Getter
@RequiredArgsConstructor
public class Player implements CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final List<String> messages = new ArrayList<>();
	private final String name;
	private final List<String> permissions;
	private Location location = new Location(Location.World.world, 0, 64, 0, 0, 0);
	private Inventory openInventory = new Inventory(null, "Crafting", new ItemStack[5]);

	/**
	 * Only names given at join count here, whereas Bukkit also grants operator and default
	 * permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		CommandSender.super.sendMessage(message);
		messages.add(message);
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " is at " + location);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public InventoryView getOpenInventory() {
		return () -> openInventory;
	}

	public interface InventoryView {
		Inventory getTopInventory();
	}
}
