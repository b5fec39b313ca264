// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

import lombok.*;
import org.bukkit.*;
import org.bukkit.persistence.PersistentDataType;

@Data
public class ItemStack {
	private final Material type;
	/**
	 * Returns this same meta here, whereas Bukkit's getItemMeta returns a copy.
	 */
	private ItemMeta itemMeta = new ItemMeta();

	@Data
	public static class ItemMeta {
		private String displayName;
		private List<String> lore;
		@ToString.Exclude
		private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
	}

	public static class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
		public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
			put(key, value);
		}

		public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
			return (T) get(key);
		}
	}
}
