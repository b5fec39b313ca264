// Stand-in for the Bukkit API.
package org.bukkit.command;

@lombok.Data
public class Command {
	private CommandExecutor executor;
}
