/*
 * Fluent builder for an item whose name and lore come from one messages.yml entry and whose string
 * tags go into its persistent data. Call mnl before build, because build looks the message up by
 * that key.
 */
package raltetia.MTSpawn.mlib.classes.builders;

import java.util.*;

import lombok.RequiredArgsConstructor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import raltetia.MTSpawn.mlib.classes.Replaceable;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public class ItemBuilder {
	private final Material material;
	private final List<Replaceable> replaceables = new ArrayList<>();
	private final Map<String, String> tags = new HashMap<>();
	private String key;

	public ItemBuilder mnl(String key) {
		this.key = key;
		return this;
	}

	public ItemBuilder replaceable(String placeholder, String value) {
		this.replaceables.add(new Replaceable(placeholder, value));
		return this;
	}

	public ItemBuilder tagString(String name, String value) {
		this.tags.put(name, value);
		return this;
	}

	public ItemStack build(MLib lib, Player player) {
		ItemStack stack = new ItemStack(this.material);
		var meta = stack.getItemMeta();
		String[] lines = lib.getMessagesAPI().getPluginMessage(this.key, this.replaceables.toArray(Replaceable[]::new))
				.split("\n");
		meta.setDisplayName(lines[0]);
		// The first message line becomes the name and the rest become the lore. For example,
		// "A\nB\nC" gives the name A and the lore [B, C]. A one-line message gives empty lore.
		meta.setLore(List.of(lines).subList(1, lines.length));
		this.tags.forEach((name, value) -> meta.getPersistentDataContainer().set(lib.getNmsAPI().key(name),
				PersistentDataType.STRING, value));
		// Writing the meta back is what applies the name, lore and tags, because Bukkit's
		// getItemMeta hands out a copy.
		stack.setItemMeta(meta);
		return stack;
	}
}
