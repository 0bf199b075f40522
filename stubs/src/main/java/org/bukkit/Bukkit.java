package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: static access to the one running server.
 */
public final class Bukkit {

	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
