/*
 * Keeps one instance per container class, registers it as an event listener and starts a repeating
 * refresh at its own interval with no initial delay. openFor looks the instance up by its exact
 * runtime class, so a type that was never registered gives null and a NullPointerException.
 */
package raltetia.MTSpawn.mlib.api;

import java.util.*;

import lombok.RequiredArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import raltetia.MTSpawn.mlib.containers.instances.SquaredPagedContainer;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public class ContainerAPI {
	private final MLib lib;
	private final Map<Class<?>, SquaredPagedContainer> containers = new HashMap<>();

	public void register(SquaredPagedContainer container) {
		this.containers.put(container.getClass(), container);
		Bukkit.getPluginManager().registerEvents(container, this.lib.getPlugin());
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this.lib.getPlugin(), container::update, 0L,
				container.getUpdatingInterval());
	}

	public void openFor(Player player, Class<?> type) {
		this.containers.get(type).open(player);
	}
}
