package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: a command as plugin.yml declares it.
 */
public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
