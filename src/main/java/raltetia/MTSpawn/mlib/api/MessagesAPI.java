/*
 * Reads message templates from messages.yml through the shared ConfigurationAPI cache and fills in
 * placeholders by plain text replacement. reloadSharedConfig rereads that file from disk.
 */
package raltetia.MTSpawn.mlib.api;

import lombok.RequiredArgsConstructor;
import org.bukkit.command.CommandSender;
import raltetia.MTSpawn.mlib.classes.Replaceable;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public class MessagesAPI {
	private final MLib lib;

	public void reloadSharedConfig() {
		this.lib.getConfigurationAPI().load("messages.yml");
	}

	public String getPluginMessage(String key, Replaceable... replaceables) {
		String message = (String) this.lib.getConfigurationAPI().get("messages.yml").get(key);
		// Replacements apply in argument order and each one replaces every occurrence. For
		// example, "Hi %name%" with ("%name%", "Steve") gives "Hi Steve". A missing key leaves
		// message null.
		for (Replaceable replaceable : replaceables)
			message = message.replace(replaceable.getPlaceholder(), replaceable.getValue());
		return message;
	}

	public void sendMessage(String key, CommandSender sender, Replaceable... replaceables) {
		sender.sendMessage(getPluginMessage(key, replaceables));
	}
}
