/*
 * Reads string values from an item's persistent data under plugin-scoped keys whose names are
 * lowercased, so "Spawn" and "spawn" share one key. read returns a lambda that looks each tag up
 * only when it is asked, so a missing tag gives a StringTag with a null value.
 */
package raltetia.MTSpawn.mlib.api;

import lombok.RequiredArgsConstructor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import raltetia.MTSpawn.mlib.main.MLib;
import raltetia.MTSpawn.mlib.nbt.tags.StringTag;

@RequiredArgsConstructor
public class NmsAPI {
	private final MLib lib;

	public ItemTags read(ItemStack stack) {
		return name -> new StringTag(name,
				stack.getItemMeta().getPersistentDataContainer().get(key(name), PersistentDataType.STRING));
	}

	public NamespacedKey key(String name) {
		return new NamespacedKey(this.lib.getPlugin(), name.toLowerCase());
	}

	public interface ItemTags {
		StringTag getString(String name);
	}
}
