package org.bukkit;

/**
 * Stand-in for the Bukkit API: chat colours, each written in text as its colour code.
 */
public enum ChatColor {
	RED('c'), GREEN('a'), GOLD('6'), YELLOW('e'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
