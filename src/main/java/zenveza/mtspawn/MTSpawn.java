/*
 * Plugin entry point that wires everything together on enable. One SpawnsManager is shared by the
 * container and the commands. One TeleportationManager is shared by the spawn command and the
 * movement listener, so both see the same pending teleports.
 */
package zenveza.mtspawn;

import org.bukkit.plugin.java.JavaPlugin;
import raltetia.MTSpawn.mlib.main.MLib;
import zenveza.mtspawn.commands.*;
import zenveza.mtspawn.containers.SpawnListContainer;
import zenveza.mtspawn.listeners.MovementListener;
import zenveza.mtspawn.spawns.*;

public class MTSpawn extends JavaPlugin {
	@Override
	public void onEnable() {
		MLib lib = new MLib(this);
		SpawnsManager spawnsManager = new SpawnsManager(lib);
		TeleportationManager teleportationManager = new TeleportationManager(lib, spawnsManager);

		lib.getContainerAPI().register(new SpawnListContainer(lib, spawnsManager));
		new SpawnCommand(lib, spawnsManager, teleportationManager).register();
		new SetSpawnCommand(lib).register();
		new SpawnAdminCommand(lib, spawnsManager).register();
		new MovementListener(lib, teleportationManager).register();
	}
}
