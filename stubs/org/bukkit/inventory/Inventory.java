// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

import lombok.Data;

@Data
public class Inventory {
	private final InventoryHolder holder;
	/**
	 * Bukkit keeps the title on the view instead.
	 */
	private final String title;
	private final ItemStack[] contents;

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}
}
