// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import lombok.Data;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

@Data
public class InventoryClickEvent {
	private final Player whoClicked;
	private final int slot;
	private final boolean shiftClick, rightClick;
	private boolean cancelled;

	public Inventory getInventory() {
		return whoClicked.getOpenInventory().getTopInventory();
	}

	/**
	 * Reads only the top inventory, whereas Bukkit's clicked slot can be in the bottom one.
	 */
	public ItemStack getCurrentItem() {
		return getInventory().getContents()[slot];
	}

	public boolean isLeftClick() {
		return !rightClick;
	}
}
