package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API: a plug-in's main class. Only the server may create one, while it
 * loads the plug-in; it then hands it its description and commands through init.
 */
public abstract class JavaPlugin implements CommandExecutor {

	private Server server;
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/** Set by the server while it creates a plug-in's main class. */
	public static boolean loading;

	public JavaPlugin() {
		if (!loading) {
			throw new IllegalStateException("A plug-in is created only by the server that loads it");
		}
	}

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		description.getCommands().forEach((name, command) -> commands.put(name.toLowerCase(),
				new PluginCommand(name, (String) command.get("usage"), this)));
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
