/*
 * Shows each spawn as a paper item in an inventory menu, in the order SpawnsManager returns them.
 * Every item is tagged with its spawn name so a click can find the spawn again. A plain click
 * teleports the clicker, while shift-right and shift-left move the spawn down or up in that order.
 */
package zenveza.mtspawn.containers;

import java.util.ArrayList;
import java.util.List;

import raltetia.MTSpawn.mlib.classes.builders.ItemBuilder;
import raltetia.MTSpawn.mlib.containers.instances.SquaredPagedContainer;
import raltetia.MTSpawn.mlib.main.MLib;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import zenveza.mtspawn.spawns.SpawnLocation;
import zenveza.mtspawn.spawns.SpawnsManager;

public class SpawnListContainer extends SquaredPagedContainer {
	private SpawnsManager spawnsManager;

	public SpawnListContainer(MLib lib, SpawnsManager spawnsManager) {
		super(lib);
		this.spawnsManager = spawnsManager;
	}

	@Override
	public List<ItemStack> getOrderableItems(Player player) {
		List<SpawnLocation> spawns = this.spawnsManager.getSpawns();
		List<ItemStack> result = new ArrayList<>();

		for (SpawnLocation spawn : spawns) {
			// A spawn without a permission shows '-' in place of null.
			String permission = spawn.getPermission() == null ? "-" : spawn.getPermission();
			// Block coordinates are floored, so x 10.7 lists as 10 and x -0.5 as -1.
			String x = String.valueOf(spawn.getLocation().getBlockX());
			String y = String.valueOf(spawn.getLocation().getBlockY());
			String z = String.valueOf(spawn.getLocation().getBlockZ());
			String world = spawn.getLocation().getWorld().getName();

			// The MTSpawn_Spawn tag written here is what usableClick reads back to identify the
			// clicked spawn.
			ItemStack stack = new ItemBuilder(Material.PAPER).mnl("spawn-item").replaceable("%name%", spawn.getName())
					.replaceable("%permission%", permission).replaceable("%x%", x).replaceable("%y%", y)
					.replaceable("%z%", z).replaceable("%world%", world).tagString("MTSpawn_Spawn", spawn.getName())
					.build(this.lib, player);

			result.add(stack);
		}

		return result;
	}

	@Override
	public String getTitle(Player player) {
		return this.lib.getMessagesAPI().getPluginMessage("spawn-list-title");
	}

	@Override
	public void usableClick(InventoryClickEvent event) {
		// Cancelled first, so no click can take items, even on paths that return early below.
		event.setCancelled(true);
		ItemStack stack = event.getCurrentItem();
		if (stack == null)
			return;

		String name = this.lib.getNmsAPI().read(stack).getString("MTSpawn_Spawn").getValue();
		if (name == null || name.isEmpty())
			return;

		SpawnLocation spawn = this.spawnsManager.getSpawn(name);
		// The spawn may have been deleted after the items were built, so a stale item does
		// nothing.
		if (spawn == null)
			return;

		if (!event.isShiftClick()) {
			spawn.teleportPlayer((Player) event.getWhoClicked());
		} else if (event.isRightClick())
			this.spawnsManager.moveIndexDown(spawn);
		else if (event.isLeftClick())
			this.spawnsManager.moveIndexUp(spawn);
	}

	@Override
	public int getSize(Player player) {
		// Fixed at 36 slots, four rows of nine, whatever the number of spawns.
		return 36;
	}

	@Override
	public int getUpdatingInterval() {
		return 20;
	}

}
