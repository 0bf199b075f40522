/*
 * Drives the whole plug-in through the stub server. run feeds a script of typed lines to
 * Server.run and captures everything printed, and check compares that capture with the expected
 * lines framed by the enable and disable log lines. Each script joins Alice as an operator (null
 * permissions, so every permission check passes) and Bob with none. Each script ends with stop
 * followed by a further /dark that must never print, so every test also proves that reading halts
 * at stop.
 */
package me.louie.BanSelf;

import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.LIGHT_PURPLE;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Test;

/**
 * Runs the plug-in as the stand-in server loads it, with Alice an operator and Bob holding no
 * permission, and checks everything the server printed.
 */
public class BanSelfTest {

	/**
	 * The plug-in sends this itself; in the expected output the stub's plain usage line follows
	 * it, meaning the executor then returned false.
	 */
	private static final String NO_PERMISSION = "[Bob] " + RED + "You do not have permission to execute this command!";

	private String run(String input) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both ends, so the section-sign colour codes survive the trip
		// through bytes.toString("UTF-8").
		Server server = new Server(new PrintStream(bytes, true, "UTF-8"));
		// load enables the plug-in, which prints the enable line; run finishes by calling
		// onDisable, which prints the disable line.
		server.run(server.load(getClass().getClassLoader()),
				new BufferedReader(new StringReader("join Alice op\njoin Bob\n" + input + "\nstop\nAlice /dark")));
		return bytes.toString("UTF-8");
	}

	private void check(String input, String... printed) throws Exception {
		// Every stub line is written with println, so the expected lines are joined with \n and
		// the text must end in a newline.
		assertEquals("[INFO] EasyCmds Version 1.0 Has been Enabled!\n" + String.join("\n", printed)
				+ "\n[INFO] EasyCmds Has been Disabled!\n", run(input));
	}

	@Test
	public void enablesRunsLightThroughItsExecutorAndDisablesAtStop() throws Exception {
		check("Alice /light", "world: time 0", "[Alice] " + GOLD + "You set the time to" + YELLOW + " Day!");
	}

	@Test
	public void destroyKillsThePlayerNamed() throws Exception {
		// The lower-case name still finds Bob because the stub keys players by lower case, while
		// the messages show the stored spelling.
		check("Alice /destroy bob", "Bob: health 0.0", "[Alice] " + RED + "You killed Bob", "[Bob] Alice" + RED + " killed you!");
	}

	@Test
	public void extinctKillsEveryone() throws Exception {
		// Deaths print in join order because the stub keeps its players in a LinkedHashMap.
		check("Alice /extinct", "Alice: health 0.0", "Bob: health 0.0");
	}

	@Test
	public void medicHealsTheSenderOrThePlayerNamed() throws Exception {
		check("Alice /medic\nAlice /medic Bob", "Alice: health 20.0", "Alice: fire ticks 0", "[Alice] " + GREEN + "Healed!",
				"Bob: health 20.0", "Bob: fire ticks 0", "[Alice] " + GREEN + "You Healed Bob",
				"[Bob] Alice" + GREEN + " Healed you!");
	}

	@Test
	public void levelSetsTheSendersOrThePlayerNamedLevel() throws Exception {
		check("Alice /level 5\nAlice /level 7 Bob", "Alice: level 5",
				"[Alice] " + GREEN + "Your level has been set to " + GREEN + "5" + GREEN + "!", "Bob: level 7",
				"[Bob] Alice" + GREEN + " set your level to 7!", "[Alice] " + GREEN + "You set Bob's level to 7!");
	}

	@Test
	public void modecMakesTheSenderOrThePlayerNamedCreative() throws Exception {
		// /modeC shows that the label ignores case, since Server.run lowercases it before calling
		// getCommand.
		check("Alice /modec\nAlice /modeC Bob", "Alice: game mode CREATIVE",
				"[Alice] " + GREEN + "Set gamemode to " + LIGHT_PURPLE + "Creative!",
				"Bob: game mode CREATIVE", "[Alice] " + GREEN + "Set Bob" + GREEN + "'s Gamemode to Creative!",
				"[Bob] Alice" + GREEN + " set your gamemode to" + LIGHT_PURPLE + " Creative!");
	}

	@Test
	public void modesMakesTheSenderOrThePlayerNamedSurvival() throws Exception {
		check("Alice /modes\nAlice /modes Bob", "Alice: game mode SURVIVAL",
				"[Alice] " + GREEN + "Set gamemode to " + LIGHT_PURPLE + "Survival!",
				"Bob: game mode SURVIVAL", "[Alice] " + GREEN + "Set Bob" + GREEN + "'s Gamemode to Survival!",
				"[Bob] Alice" + GREEN + " set your gamemode to" + LIGHT_PURPLE + " Survival!");
	}

	@Test
	public void flightTurnsFlyModeOnAndOffForTheSenderOrThePlayerNamed() throws Exception {
		// OFF shows that the on/off argument is matched without regard to case.
		check("Alice /flight on\nAlice /flight OFF\nAlice /flight on Bob\nAlice /flight off Bob",
				"Alice: fall distance 0.0", "Alice: allow flight true", "[Alice] " + GREEN + "Fly mode Enabled!",
				"Alice: fall distance 0.0", "Alice: allow flight false", "[Alice] " + RED + "Fly mode Disabled!",
				"Bob: fall distance 0.0", "Bob: allow flight true", "[Alice] " + GREEN + "Fly mode Enabled for Bob",
				"[Bob] Alice" + GREEN + " Enabled your fly mode!",
				"Bob: fall distance 0.0", "Bob: allow flight false", "[Alice] " + RED + "Fly mode Disabled for Bob",
				"[Bob] Alice" + RED + " Disabled your fly mode!");
	}

	@Test
	public void darkSetsTheTimeToNight() throws Exception {
		check("Alice /dark", "world: time 14000", "[Alice] " + GOLD + "You set the time to" + YELLOW + " Night!");
	}

	@Test
	public void sunnyClearsTheWeather() throws Exception {
		check("Alice /sunny", "world: thundering false", "world: storm false", "world: weather duration 1000000",
				"[Alice] " + GOLD + "You set the weather to" + YELLOW + " Sunny!");
	}

	@Test
	public void rainyStartsRain() throws Exception {
		check("Alice /rainy", "world: thundering false", "world: storm true", "world: weather duration 1000000",
				"[Alice] " + GOLD + "You set the weather to" + YELLOW + " Rainy!");
	}

	@Test
	public void stormyStartsAStorm() throws Exception {
		check("Alice /stormy", "world: thundering true", "world: storm true", "world: weather duration 1000000",
				"[Alice] " + GOLD + "You set the weather to" + YELLOW + " Stormy!");
	}

	@Test
	public void easycmdsListsTheCommands() throws Exception {
		// Bob holds no permission, yet the list is sent to him.
		String printed = run("Bob /easycmds");
		// 14 lines: the enable and disable lines plus 12 from /easycmds; split drops the empty
		// string after the final newline.
		assertEquals(14, printed.split("\n").length);
		assertEquals(true, printed.contains("\n[Bob] " + GOLD + "/extinct: " + YELLOW + "Kills all players!\n"));
		// The trailing \n[INFO] proves that /stormy is the last listed line, directly before the
		// disable line.
		assertEquals(true, printed.contains("\n[Bob] " + GOLD + "/stormy: " + YELLOW + "Sets the weather to stormy!\n[INFO]"));
	}

	@Test
	public void refusesPlayersWithoutPermission() throws Exception {
		// A one-argument /destroy gives the no-permission text and then the stub's plain usage, so
		// the executor returned false. With two arguments only the plug-in's red usage appears, so
		// that case is answered before any permission message.
		check("Bob /destroy Alice\nBob /destroy Alice Bob\nBob /level 5", NO_PERMISSION, "[Bob] /destroy <player>",
				"[Bob] " + RED + "Usage: /destroy <player>", NO_PERMISSION, "[Bob] /level <level> <player>");
	}

	@Test
	public void answersUnknownPlayersAndBadArgumentsWithTheirUsage() throws Exception {
		// The plug-in sends the red usage lines for an unknown player or a non-numeric level. The
		// plain lines for /flight up and a two-argument /destroy are the stub's usage, sent
		// because the executor returned false.
		check("Alice /medic Carl\nAlice /medic Bob Carl\nAlice /level x\nAlice /level x Bob\nAlice /flight up\nAlice /destroy Bob Carl",
				"[Alice] " + RED + "Usage: /medic <player>", "[Alice] " + RED + "Usage: /medic <player>",
				"[Alice] " + RED + "Usage: /level <level> <player>", "[Alice] " + RED + "Usage: /level <level> <player>",
				"[Alice] /flight [on/off] <player>", "[Alice] /destroy <player>");
	}
}
