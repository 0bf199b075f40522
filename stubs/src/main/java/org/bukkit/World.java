package org.bukkit;

import java.io.PrintStream;

/**
 * Stand-in for the Bukkit API: the server's one world, which prints each change made to it.
 */
public class World {

	private final PrintStream out;

	World(PrintStream out) {
		this.out = out;
	}

	public void setTime(long time) {
		out.println("world: time " + time);
	}

	public void setStorm(boolean storm) {
		out.println("world: storm " + storm);
	}

	public void setThundering(boolean thundering) {
		out.println("world: thundering " + thundering);
	}

	public void setWeatherDuration(int duration) {
		out.println("world: weather duration " + duration);
	}
}
