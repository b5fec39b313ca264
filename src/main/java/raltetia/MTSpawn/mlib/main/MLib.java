/*
 * Hub that bundles the plugin with one instance of each API. Each API holds this MLib and reaches
 * the others through its getters.
 */
package raltetia.MTSpawn.mlib.main;

import lombok.*;
import org.bukkit.plugin.java.JavaPlugin;
import raltetia.MTSpawn.mlib.api.*;

@Getter
@RequiredArgsConstructor
public class MLib {
	private final JavaPlugin plugin;
	private final ConfigurationAPI configurationAPI = new ConfigurationAPI(this);
	private final MessagesAPI messagesAPI = new MessagesAPI(this);
	private final ContainerAPI containerAPI = new ContainerAPI(this);
	private final NmsAPI nmsAPI = new NmsAPI(this);
}
