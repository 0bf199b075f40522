package org.bukkit;

/**
 * Stand-in for the Bukkit API: a player's game mode.
 */
public enum GameMode {
	CREATIVE, SURVIVAL
}
