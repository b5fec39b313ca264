/*
 * Base for command executors that dispatch by reflection. register binds the instance to the
 * command named in its RegisterableInfo. onCommand takes the first public SubcommandInfo method
 * whose subcommand or alias equals the first argument and whose parameters fit, then checks the
 * permission and invokes the method. A denied permission still ends the search with true. Input
 * that nothing matches goes to fallbackCommand.
 */
package raltetia.MTSpawn.mlib.classes;

import java.lang.reflect.Method;
import java.util.*;

import lombok.*;
import org.bukkit.command.*;
import raltetia.MTSpawn.mlib.annotations.*;
import raltetia.MTSpawn.mlib.main.MLib;

@RequiredArgsConstructor
public abstract class Registerable implements CommandExecutor {
	protected final MLib lib;

	public void register() {
		RegisterableInfo info = getClass().getAnnotation(RegisterableInfo.class);
		if (info != null)
			this.lib.getPlugin().getCommand(info.command()).setExecutor(this);
	}

	@Override
	@SneakyThrows
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		for (Method method : getClass().getMethods()) {
			SubcommandInfo info = method.getAnnotation(SubcommandInfo.class);
			if (info == null)
				continue;
			List<Object> parameters = new ArrayList<>(List.of(args));
			if (!info.subcommand().isEmpty()) {
				// A handler is skipped when there are no arguments, or when args[0] equals neither
				// the subcommand nor any alias. The comparison is case-sensitive.
				if (args.length == 0 || !info.subcommand().equals(args[0]) && !List.of(info.aliases()).contains(args[0]))
					continue;
				parameters.remove(0);
			}
			parameters.add(0, sender);
			// For example, args ["set", "home"] with subcommand "set" give [sender, "home"]. Only
			// a two-parameter handler whose first parameter type accepts this sender is invoked,
			// so a Player-only handler is skipped for the console.
			if (method.getParameterCount() != parameters.size() || !method.getParameterTypes()[0].isInstance(sender))
				continue;
			if (sender.hasPermission(info.permission()))
				method.invoke(this, parameters.toArray());
			else
				this.lib.getMessagesAPI().sendMessage("no-permission", sender);
			return true;
		}
		fallbackCommand(sender, args);
		return true;
	}

	public void fallbackCommand(CommandSender sender, String[] args) {
		this.lib.getMessagesAPI().sendMessage("unknown-command", sender);
	}
}
