// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	default void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	/**
	 * Senders that don't override this pass every check here, whereas Bukkit resolves permissions
	 * through Permissible.
	 */
	default boolean hasPermission(String permission) {
		return true;
	}
}
