// Stand-in for the Bukkit server and API.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import lombok.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Map<String, Command> commands;
	private static Map<String, Player> players;
	private static List<Listener> listeners;
	@Getter
	private static Scheduler scheduler;
	private static final CommandSender CONSOLE = () -> "CONSOLE";

	public static void main(String[] args) {
		load(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			try {
				console(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
	}

	@SneakyThrows
	public static void load(File pluginsFolder) {
		commands = new HashMap<>();
		players = new HashMap<>();
		listeners = new ArrayList<>();
		scheduler = new Scheduler();
		Map<String, Map<String, ?>> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		description.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, "" + description.get("name")));
		plugin.setCommands(commands);
		plugin.onEnable();
	}

	@SneakyThrows
	public static void console(String line) {
		// Scripted console with no Bukkit counterpart: join, as, move, click, inventory and tick
		// drive the fake server, and any other line runs as a console command.
		String[] words = line.split(" ", line.startsWith("as ") ? 3 : 0);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
		case "join" -> players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
		case "as" -> dispatchCommand(player, words[2]);
		case "move" -> player.teleport(new Location(words.length > 5 ? Location.World.valueOf(words[5]) : player.getLocation().getWorld(),
				Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
		case "click" -> {
			InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(words[2]), line.contains("shift"),
					line.contains("right"));
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		}
		case "inventory" -> System.out.println(player.getOpenInventory().getTopInventory());
		case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
		default -> dispatchCommand(CONSOLE, line);
		}
	}

	/**
	 * An unknown command name throws a NullPointerException here, whereas Bukkit's dispatchCommand
	 * returns false.
	 */
	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0]);
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static Player getPlayer(String name) {
		// Exact name lookup here, whereas Bukkit's getPlayer(String) also matches by
		// case-insensitive prefix.
		return players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		// Any size is accepted here, whereas Bukkit requires a multiple of 9.
		return new Inventory(holder, title, new ItemStack[size]);
	}

	public interface PluginManager {
		void registerEvents(Listener listener, JavaPlugin plugin);
	}

	public static class Scheduler {
		private final Map<Integer, Task> tasks = new TreeMap<>();
		private long now;
		private int lastId;

		public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
			tasks.put(++lastId, new Task(task, now + delay, period));
			return lastId;
		}

		public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
			return scheduleSyncRepeatingTask(plugin, task, delay, 0);
		}

		public void cancelTask(int id) {
			tasks.remove(id);
		}

		private void tick(int count) {
			for (; count > 0; count--) {
				now++;
				new TreeMap<>(tasks).forEach((id, task) -> {
					if (tasks.containsKey(id) && task.due <= now) {
						task.due += task.period;
						if (task.period == 0)
							tasks.remove(id);
						task.runnable.run();
					}
				});
			}
		}
	}

	@AllArgsConstructor
	private static class Task {
		private Runnable runnable;
		private long due, period;
	}
}
