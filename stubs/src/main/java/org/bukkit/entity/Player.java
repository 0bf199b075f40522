package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: an online player, who prints each message received and each change
 * made to them.
 */
public class Player implements CommandSender {

	private final PrintStream out;
	private final World world;
	private final String name;
	private final Set<String> permissions;

	/** Permissions are in lower case; null makes an operator, who holds every permission. */
	public Player(PrintStream out, World world, String name, Set<String> permissions) {
		this.out = out;
		this.world = world;
		this.name = name;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	private void changed(String what, Object value) {
		out.println(name + ": " + what + " " + value);
	}

	public void setHealth(double health) {
		changed("health", health);
	}

	public void setFireTicks(int ticks) {
		changed("fire ticks", ticks);
	}

	public void setLevel(int level) {
		changed("level", level);
	}

	public void setGameMode(GameMode mode) {
		changed("game mode", mode);
	}

	public void setFallDistance(float distance) {
		changed("fall distance", distance);
	}

	public void setAllowFlight(boolean flight) {
		changed("allow flight", flight);
	}
}
