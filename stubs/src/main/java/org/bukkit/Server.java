// Stand-in for the Bukkit interface of that name, and for a Minecraft server itself: run from a folder that holds
// plugins/*.jar, it loads and enables them, then reads console lines from standard input until stop or the end of input.
// In place of game clients it has three lines of its own: join NAME [WORLD], as NAME TEXT, and inv NAME.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final JavaPluginLoader pluginLoader = new JavaPluginLoader();
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Everything the server shows, the plug-ins' logs among it, goes to out. */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			server.command(line);
		}
		server.stop();
	}

	public void loadPlugin(File file) throws Exception {
		JavaPlugin plugin = pluginLoader.loadPlugin(file);
		plugins.add(plugin);
		pluginLoader.enablePlugin(plugin);
	}

	public void stop() {
		plugins.forEach(pluginLoader::disablePlugin);
	}

	/** A console line: join, as and inv stand in for game clients; any other line is dispatched as the console. */
	public void command(String line) {
		String[] words = line.split(" ", 3);
		try {
			switch (words[0]) {
			case "join" -> players.put(words[1].toLowerCase(), new Player(words[1], new World(words.length > 2 ? words[2] : "world")));
			case "as" -> getPlayer(words[1]).chat(words[2]);
			case "inv" -> out.println(getPlayer(words[1]).getInventory());
			default -> dispatchCommand(console, line);
			}
		} catch (RuntimeException e) {
			out.println("Could not run '" + line + "': " + e);
		}
	}

	public Player getPlayer(String name) {
		// Exact names only, ignoring case; Bukkit's getPlayer also returns an online player whose
		// name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void broadcastMessage(String message) {
		out.println(message);
		players.values().forEach(player -> player.sendMessage(message));
	}

	/** The first word names a plug-in's command, or one of the vanilla commands give, say, gamemode and op. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null && plugin.isEnabled()) {
				// Bukkit lower-cases the label before looking up and running the command; this
				// passes it on as typed.
				return command.execute(sender, words[0], args);
			}
		}
		switch (words[0].toLowerCase()) {
		case "give" -> getPlayer(args[0]).getInventory().addItem(new ItemStack(Material.matchMaterial(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1));
		case "say" -> broadcastMessage("[Server] " + String.join(" ", args));
		case "gamemode" -> getPlayer(args[1]).setGameMode(GameMode.valueOf(args[0].toUpperCase()));
		case "op" -> getPlayer(args[0]).setOp(true);
		default -> {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		}
		return true;
	}
}
