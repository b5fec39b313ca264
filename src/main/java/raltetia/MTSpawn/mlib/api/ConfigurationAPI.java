/*
 * Caches YAML files from the plugin's data folder by name. On first use it copies the bundled
 * resource with the same path into that folder. get loads a file only when it is not cached, while
 * load always rereads the disk and replaces the cached map. save dumps the cached map, so edits
 * made to a returned map reach disk only through save, and only until the next load replaces that
 * map.
 */
package raltetia.MTSpawn.mlib.api;

import java.nio.file.*;
import java.util.*;

import lombok.*;
import org.yaml.snakeyaml.Yaml;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public class ConfigurationAPI {
	private final MLib lib;
	private final Map<String, Map<String, Object>> files = new HashMap<>();

	public Map<String, Object> get(String name) {
		return this.files.containsKey(name) ? this.files.get(name) : load(name);
	}

	@SneakyThrows
	public Map<String, Object> load(String name) {
		Path path = this.lib.getPlugin().getDataFolder().toPath().resolve(name);
		if (!Files.exists(path)) {
			Files.createDirectories(path.getParent());
			Files.copy(this.lib.getPlugin().getClass().getResourceAsStream("/" + name), path);
		}
		this.files.put(name, new Yaml().load(Files.readString(path)));
		return this.files.get(name);
	}

	@SneakyThrows
	public void save(String name) {
		Files.writeString(this.lib.getPlugin().getDataFolder().toPath().resolve(name), new Yaml().dump(get(name)));
	}

	public void reloadAll() {
		// load puts under keys that already exist, so the key set is not changed structurally
		// while it is being iterated.
		this.files.keySet().forEach(this::load);
	}
}
