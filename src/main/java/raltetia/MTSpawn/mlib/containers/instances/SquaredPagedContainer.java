/*
 * Base for custom inventory screens that are their own holder, so that click events and refreshes
 * recognise their inventories by comparing the holder's identity. update redraws every online
 * player's open copy from getOrderableItems, filling slots from zero in list order. onClick
 * forwards only clicks in those inventories to usableClick.
 */
package raltetia.MTSpawn.mlib.containers.instances;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public abstract class SquaredPagedContainer implements InventoryHolder, Listener {
	protected final MLib lib;

	public abstract List<ItemStack> getOrderableItems(Player player);

	public abstract String getTitle(Player player);

	public abstract void usableClick(InventoryClickEvent event);

	public abstract int getSize(Player player);

	public abstract int getUpdatingInterval();

	public void open(Player player) {
		player.openInventory(Bukkit.createInventory(this, getSize(player), getTitle(player)));
		// Refreshes every viewer, not only this player, so the new inventory is filled at once
		// instead of waiting for the repeating task.
		update();
	}

	public void update() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			Inventory open = player.getOpenInventory().getTopInventory();
			if (open.getHolder() != this)
				continue;
			// Clearing first empties the slots beyond the new list's length.
			open.clear();
			List<ItemStack> items = getOrderableItems(player);
			for (int slot = 0; slot < items.size(); slot++)
				open.setItem(slot, items.get(slot));
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if (event.getInventory().getHolder() == this)
			usableClick(event);
	}
}
