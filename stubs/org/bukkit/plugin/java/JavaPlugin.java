// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import lombok.Data;
import org.bukkit.command.Command;

@Data
public abstract class JavaPlugin {
	/**
	 * Bukkit has no public setters for these; here load injects them.
	 */
	private File dataFolder;
	private Map<String, Command> commands;

	public abstract void onEnable();

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
