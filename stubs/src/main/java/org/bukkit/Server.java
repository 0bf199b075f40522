package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server, and for the Bukkit API's Server; not the real ones. It loads a
 * plug-in jar, puts typed players online in its one world, runs their commands and prints what
 * each command did. Lines it reads until "stop":
 * <pre>
 * join NAME [op | PERMISSION...]
 * NAME /COMMAND [ARGS...]
 * </pre>
 */
public class Server {

	private final PrintStream out;
	private final World world;
	private final Map<String, Player> players = new LinkedHashMap<>();
	/** Held here so that the plug-in gets this same logger, which prints to this server's output. */
	private final Logger logger = Logger.getLogger("Minecraft");

	public Server(PrintStream out) {
		this.out = out;
		world = new World(out);
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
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
		Bukkit.setServer(this);
	}

	/** Takes the plug-in jar's path. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		URL jar = new File(args[0]).toURI().toURL();
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { jar }, Server.class.getClassLoader()));
		server.run(plugin, new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Reads plugin.yml through the loader, creates the plug-in's main class and enables it. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin.loading = true;
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		JavaPlugin.loading = false;
		plugin.init(this, description);
		plugin.onEnable();
		return plugin;
	}

	/** Runs typed lines until "stop" or the end of input, then disables the plug-in. */
	public void run(JavaPlugin plugin, BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			if (words[0].equals("join")) {
				Set<String> permissions = words.length > 2 && words[2].equals("op") ? null
						: Arrays.stream(words, 2, words.length).map(String::toLowerCase).collect(Collectors.toSet());
				players.put(words[1].toLowerCase(), new Player(out, world, words[1], permissions));
				continue;
			}
			Player player = getPlayer(words[0]);
			String label = words[1].substring(1).toLowerCase();
			PluginCommand command = plugin.getCommand(label);
			if (player == null || command == null || !words[1].startsWith("/")) {
				out.println("Unknown player or command: " + line);
			} else {
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
