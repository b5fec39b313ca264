/*
 * Stores spawns as maps in the spawns list of spawns.yml, editing that list inside the
 * ConfigurationAPI cache and saving after each change. Each entry is a serialized Location plus a
 * name and a permission. getSpawns rebuilds the SpawnLocation values on every call, and names are
 * compared case-insensitively.
 */
package zenveza.mtspawn.spawns;

import java.util.*;

import lombok.RequiredArgsConstructor;
import org.bukkit.Location;
import raltetia.MTSpawn.mlib.main.MLib;
import zenveza.mtspawn.exceptions.SpawnExistsException;

@RequiredArgsConstructor
public class SpawnsManager {
	private final MLib lib;

	public List<SpawnLocation> getSpawns() {
		return entries().stream().map(map -> new SpawnLocation((String) map.get("name"), Location.deserialize(map),
				(String) map.get("permission"))).toList();
	}

	public SpawnLocation getSpawn(String name) {
		return getSpawns().stream().filter(spawn -> spawn.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void addSpawn(SpawnLocation spawn) throws SpawnExistsException {
		if (getSpawn(spawn.getName()) != null)
			throw new SpawnExistsException();
		Map<String, Object> map = spawn.getLocation().serialize();
		map.put("name", spawn.getName());
		map.put("permission", spawn.getPermission());
		entries().add(map);
		save();
	}

	public void removeSpawn(String name) {
		entries().removeIf(map -> name.equalsIgnoreCase((String) map.get("name")));
		save();
	}

	public void moveIndexUp(SpawnLocation spawn) {
		move(spawn, -1);
	}

	public void moveIndexDown(SpawnLocation spawn) {
		move(spawn, 1);
	}

	private void move(SpawnLocation spawn, int offset) {
		// Matches by value equality, because SpawnLocation is a @Value: name, location and
		// permission must all be equal.
		int index = getSpawns().indexOf(spawn);
		// With three spawns, moving index 0 up gives -1 and moving index 2 down gives 3. Both
		// return without changing anything.
		if (index + offset < 0 || index + offset >= entries().size())
			return;
		Collections.swap(entries(), index, index + offset);
		save();
	}

	private List<Map<String, Object>> entries() {
		// Returns the live list held by the cached map, so add, removeIf and swap change exactly
		// what save then dumps.
		return (List<Map<String, Object>>) this.lib.getConfigurationAPI().get("spawns.yml").get("spawns");
	}

	private void save() {
		this.lib.getConfigurationAPI().save("spawns.yml");
	}
}
