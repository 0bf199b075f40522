/*
 * Implements a Bukkit plugin that logs when it is enabled and disabled, and handles a set of admin
 * chat commands in one onCommand method. The commands kill one or all players, heal, set XP level,
 * switch game mode, toggle flight, and set world time and weather. onEnable registers this plugin
 * as the executor for light. onCommand first turns away non-player senders, then compares the
 * command against each known command in turn. Each matching branch checks the argument count and a
 * permission node before acting on the sender or on a named online player. Branches that finish
 * return true; the rest fall through to the false return at the end, and no state is kept between
 * commands.
 */
package me.louie.BanSelf;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BanSelf extends JavaPlugin{

	/**
	 * Holds this plugin once onEnable has run, and is then passed as the executor for light;
	 * before that it is null.
	 */
	public BanSelf bs;
	public static BanSelf plugin;
	
	/**
	 * Messages go through the JDK logger named "Minecraft", shared by name with the server log,
	 * rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	
	@Override
	public void onDisable() {
		
		// The name is read from the plugin's description file, so the log line follows whatever
		// name is declared there.
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has been Disabled!");		
	}

	@Override
	public void onEnable() {
		
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has been Enabled!");	
		
		// The light command's executor is set to this plugin, whose onCommand the other commands
		// fall back to.
		this.bs = this;
		
		//setup commands
		getCommand("light").setExecutor(this.bs);
		
	}
	
	  
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Console and command block senders are answered here with true, so Bukkit adds no usage
		// text; every later branch relies on this check to cast the sender to Player.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "You must be a player to execute this command!");
			return true;
		}
		//Destroy User
		if (cmd.getName().equalsIgnoreCase("destroy")){

			// Each command casts the sender to Player, so it needs to be run by a player. Any
			// other sender was answered above.
			Player player = (Player) sender;

			// With the permission, zero arguments sends the usage line but does not return, so the
			// sender also gets Bukkit's usage text from the false return; two or more arguments do
			// nothing here and also end at false.
			if (player.hasPermission("EasyCmds.destroy")){
				if (args.length == 0){
					player.sendMessage(ChatColor.RED + "Usage: /destroy <player>");
				} else if (args.length == 1){
					// Only online players are found; an unknown or offline name gives null, which
					// is answered with the usage line.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null){
						player.sendMessage(ChatColor.RED + "Usage: /destroy <player>");
						return true;
					}
					String name = player.getName();
					String name1 = target.getName();
					// Setting health to 0 kills the target, and the sender may name themselves.
					target.setHealth(0);
					player.sendMessage(ChatColor.RED + "You killed " + name1);
					target.sendMessage(name + ChatColor.RED + " killed you!");
					return true;
				}
			} else {
				// Without the permission, more than one argument gets the usage line and returns
				// true, while zero or one argument gets the permission message and ends at the
				// false return.
				if (args.length > 1){
					player.sendMessage(ChatColor.RED + "Usage: /destroy <player>");
					return true;
				}
				player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
			}
		}	

		if (cmd.getName().equalsIgnoreCase("extinct")){

			Player player = (Player) sender;

			if (player.hasPermission("EasyCmds.extinct")){
				// Every online player is killed, the sender included, and no one is sent a
				// message.
				for (Player killed : getServer().getOnlinePlayers()) {
					killed.setHealth(0);
				}
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
			}

		}	
		if (cmd.getName().equalsIgnoreCase("medic")){

			Player p = (Player) sender;
			// The argument count is checked before the permission. Zero arguments heals the sender
			// under EasyCmds.medic, and one argument heals a named player under
			// EasyCmds.medic.other. Two or more arguments get the usage line with no permission
			// check at all.
			if (args.length == 0){
				if (p.hasPermission("EasyCmds.medic")){
					p.setHealth(20);
					// Clearing fire ticks puts out any burning as well as setting health to 20.
					p.setFireTicks(0);
					p.sendMessage(ChatColor.GREEN + "Healed!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length == 1){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.medic.other")){
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null){
						player.sendMessage(ChatColor.RED + "Usage: /medic <player>");
						return true;
					}
					target.setHealth(20);
					target.setFireTicks(0);
					String name1 = player.getName();
					// The target is looked up a second time by the same name, only to get the name
					// shown in the reply.
					String name = Bukkit.getPlayer(args[0]).getName();
					player.sendMessage(ChatColor.GREEN + "You Healed " + name);
					target.sendMessage(name1 + ChatColor.GREEN + " Healed you!");		
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 1){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /medic <player>");
				return true;
			}
		}	

		if (cmd.getName().equalsIgnoreCase("level")){

			Player player = (Player) sender;
			// Arguments are a level and then an optional player. "/level 5" sets the sender's own
			// level to 5 under EasyCmds.level, and "/level 5 Steve" sets Steve's under
			// EasyCmds.level.other. Zero arguments sends the usage line without returning, so it
			// ends at the false return.
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Usage: /level <level> <player>");
			} else if (args.length == 1){
				if (player.hasPermission("EasyCmds.level")){
					try {
						// This parse only validates. Any failure, such as "abc" or a number past
						// int range, sends the usage line and returns true; the value is parsed
						// again below once it is known to be valid.
						Integer.parseInt(args[0]);
					} catch (Exception e){
						player.sendMessage(ChatColor.RED + "Usage: /level <level> <player>");
						return true;
					}
					int level = Integer.parseInt(args[0]);
					player.setLevel(level);
					player.sendMessage(ChatColor.GREEN + "Your level has been set to " + ChatColor.GREEN + level + ChatColor.GREEN + "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length == 2){
				// The target is looked up before the permission check but is used only after the
				// check passes.
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (player.hasPermission("EasyCmds.level.other")){
					// The player is checked before the level, so "/level abc Nobody" stops here;
					// both failures send the same usage line.
					if (target == null){
						player.sendMessage(ChatColor.RED + "Usage: /level <level> <player>");
						return true;
					}
					try {
						Integer.parseInt(args[0]);
					} catch (Exception e){
						player.sendMessage(ChatColor.RED + "Usage: /level <level> <player>");
						return true;
					}
					String name = player.getName();
					int level = Integer.parseInt(args[0]);
					target.setLevel(level);
					String name1 = Bukkit.getPlayer(args[1]).getName();
					// Both replies echo args[0] as typed rather than the parsed value, so "/level
					// 007 Steve" reports "007" while the level set is 7.
					target.sendMessage(name + ChatColor.GREEN + " set your level to " + args[0] + "!");
					player.sendMessage(ChatColor.GREEN + "You set " + name1 + "'s level to " + args[0] + "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 2){
				player.sendMessage(ChatColor.RED + "Usage: /level <level> <player>");
				return true;
			}
		}	

		if (cmd.getName().equalsIgnoreCase("modec")){

			// No argument changes the sender's mode, one argument names an online target, and more
			// gets the usage line. The self and other nodes are written as EasyCmds.modeC and
			// EasyCmds.modec.other.
			if (args.length == 0){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.modeC")){
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.GREEN + "Set gamemode to " + ChatColor.LIGHT_PURPLE + "Creative!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length == 1){
				Player p = (Player) sender;
				if (p.hasPermission("EasyCmds.modec.other")){
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if (t == null){
						p.sendMessage(ChatColor.RED + "Usage: /modeC <player>");
						return true;
					}
					// A second lookup by the same name supplies the target name for the reply; t
					// already holds the same player.
					String name = Bukkit.getPlayer(args[0]).getName();
					String name1 = p.getName();
					t.setGameMode(GameMode.CREATIVE);

					p.sendMessage(ChatColor.GREEN + "Set " + name + ChatColor.GREEN + "'s Gamemode to Creative!");
					t.sendMessage(name1 + ChatColor.GREEN + " set your gamemode to" + ChatColor.LIGHT_PURPLE + " Creative!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");	
				}
			} else if (args.length > 1){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /modeC <player>");
				return true;
			}

		}

		//Survival
		if (cmd.getName().equalsIgnoreCase("modes")){

			// Survival mirrors the creative branch, with EasyCmds.modeS for the sender and
			// EasyCmds.modeS.other for a named player.
			if (args.length == 0){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.modeS")){
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(ChatColor.GREEN + "Set gamemode to " + ChatColor.LIGHT_PURPLE + "Survival!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length == 1){
				Player p = (Player) sender;
				if (p.hasPermission("EasyCmds.modeS.other")){
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if (t == null){
						p.sendMessage(ChatColor.RED + "Usage: /modeS <player>");
						return true;
					}
					String name = Bukkit.getPlayer(args[0]).getName();
					String name1 = p.getName();
					t.setGameMode(GameMode.SURVIVAL);

					p.sendMessage(ChatColor.GREEN + "Set " + name + ChatColor.GREEN + "'s Gamemode to Survival!");
					t.sendMessage(name1 + ChatColor.GREEN + " set your gamemode to" + ChatColor.LIGHT_PURPLE + " Survival!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");	
				}
			} else if (args.length > 1){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /modeS <player>");
				return true;
			}

		}

		if (cmd.getName().equalsIgnoreCase("flight")){

			// Zero arguments returns true after the usage line, so Bukkit adds no text of its own.
			if (args.length == 0){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /flight [on/off] <player>");
				return true;

			} else if (args.length == 1){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.Flight")){
					// "on" and "off" are matched ignoring case; any other word leaves the branch
					// and ends at the false return.
					if (args[0] .equalsIgnoreCase("on")){
						// The fall distance counted so far is cleared each time flight is
						// switched, in either direction.
						player.setFallDistance(0F);
						player.setAllowFlight(true);
						player.sendMessage(ChatColor.GREEN + "Fly mode Enabled!");
						return true;
					}
					if (args[0] .equalsIgnoreCase("off")){
						player.setFallDistance(0F);
						player.setAllowFlight(false);
						player.sendMessage(ChatColor.RED + "Fly mode Disabled!");
						return true;
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length == 2){
				Player player1 = (Player) sender;
				if (player1.hasPermission("EasyCmds.Flight.Other")){

					// With two arguments the order is state then player, as in "/flight on Steve".
					// An offline name is answered before the state word is checked.
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if (target == null){
						player1.sendMessage(ChatColor.RED + "Usage: /flight [on/off] <player>");
						return true;
					}
					String name = player1.getName();
					String name1 = Bukkit.getPlayer(args[1]).getName();
					if (args[0] .equalsIgnoreCase("on")){
						target.setFallDistance(0F);
						target.setAllowFlight(true);
						player1.sendMessage(ChatColor.GREEN + "Fly mode Enabled for " + name1);
						target.sendMessage(name + ChatColor.GREEN + " Enabled your fly mode!");
						return true;
					}
					if (args[0] .equalsIgnoreCase("off")){
						target.setFallDistance(0F);
						target.setAllowFlight(false);
						player1.sendMessage(ChatColor.RED + "Fly mode Disabled for " + name1);
						target.sendMessage(name + ChatColor.RED + " Disabled your fly mode!");
						return true;
					}
				} else {
					player1.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 2){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /flight [on/off] <player>");
				return true;
			}
		}
		//Light
		if (commandLabel.equalsIgnoreCase("light")){

			// This branch and the ones after it compare commandLabel, the text the sender typed,
			// instead of cmd.getName(), so they are entered only when the command is typed under
			// this name.
			if (args.length == 0){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.light")){
				// Time is set in ticks to 0 on the sender's current world only; other worlds keep
				// their time.
				player.getWorld().setTime(0);

				player.sendMessage(ChatColor.GOLD + "You set the time to" + ChatColor.YELLOW + " Day!");
				return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 0){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /light");
				return true;
			}
		}
		//Dark
		if (commandLabel.equalsIgnoreCase("dark")){

			if (args.length == 0){
				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.dark")){

				// 14000 is the tick value used here for night, and it applies only to the sender's
				// world.
				player.getWorld().setTime(14000);

				player.sendMessage(ChatColor.GOLD + "You set the time to" + ChatColor.YELLOW + " Night!");
				return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 0){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /dark");
				return true;
			}
		}
		
		//Sunny
		if (commandLabel.equalsIgnoreCase("sunny")){
			if (args.length == 0){

				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.sunny")){

				World w = player.getWorld();
				// Turning off both thunder and storm ends any rain, and the 1000000-tick duration
				// sets how long this weather lasts before the world changes it.
				w.setThundering(false);
				w.setStorm(false);
				w.setWeatherDuration(1000000);

				player.sendMessage(ChatColor.GOLD + "You set the weather to" + ChatColor.YELLOW + " Sunny!");
				return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} else if (args.length > 0){
				Player player2 = (Player) sender;
				player2.sendMessage(ChatColor.RED + "Usage: /sunny");
				return true;
			}
		}
		//Rain
		if (commandLabel.equalsIgnoreCase("rainy")){
			if (args.length == 0){

				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.rainy")){

				World w = player.getWorld();
				w.setThundering(false);
				// Storm on with thunder off gives rain without thunder, held for the same 1000000
				// ticks.
				w.setStorm(true);
				w.setWeatherDuration(1000000);

				player.sendMessage(ChatColor.GOLD + "You set the weather to" + ChatColor.YELLOW + " Rainy!");
				return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} if (args.length > 0){
				// This is a separate if rather than an else-if, but it tests the case opposite to
				// the one above, so only one of the two runs.
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /rainy");
				return true;
			}
		}
		//Storm
		if (commandLabel.equalsIgnoreCase("stormy")){
			if (args.length == 0){

				Player player = (Player) sender;
				if (player.hasPermission("EasyCmds.stormy")){

				World w = player.getWorld();
				// Thunder and storm are both turned on, unlike the rainy branch, which leaves
				// thunder off.
				w.setThundering(true);
				w.setStorm(true);
				w.setWeatherDuration(1000000);

				player.sendMessage(ChatColor.GOLD + "You set the weather to" + ChatColor.YELLOW + " Stormy!");
				return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			} if (args.length > 0){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "Usage: /stormy");
				return true;
			}
		}
		
		if (commandLabel.equalsIgnoreCase("easycmds")){
			// The help listing checks no permission, so any player can read it.
			Player player = (Player) sender;
			// args.length is never negative, so <= 0 behaves as == 0; any argument skips the
			// listing and ends at the false return.
			if (args.length <= 0){
				player.sendMessage(ChatColor.GOLD + "/extinct: " + ChatColor.YELLOW + "Kills all players!");
				player.sendMessage(ChatColor.GOLD + "/destroy: " + ChatColor.YELLOW + "Kills a player!");
				player.sendMessage(ChatColor.GOLD + "/medic: " + ChatColor.YELLOW + "Heals a player!");
				player.sendMessage(ChatColor.GOLD + "/level: " + ChatColor.YELLOW + "Sets a players XP level!");
				player.sendMessage(ChatColor.GOLD + "/modeC: " + ChatColor.YELLOW + "Sets a players Gamemode to Creative!");
				player.sendMessage(ChatColor.GOLD + "/modeS: " + ChatColor.YELLOW + "Sets a players Gamemode to Survival!");
				player.sendMessage(ChatColor.GOLD + "/flight: " + ChatColor.YELLOW + "Enables/Disables Flight Mode for a player!");
				player.sendMessage(ChatColor.GOLD + "/light: " + ChatColor.YELLOW + "Sets the time to day!");
				player.sendMessage(ChatColor.GOLD + "/dark: " + ChatColor.YELLOW + "Sets the time to night!");
				player.sendMessage(ChatColor.GOLD + "/sunny: " + ChatColor.YELLOW + "Sets the weather to sunny!");
				player.sendMessage(ChatColor.GOLD + "/rainy: " + ChatColor.YELLOW + "Sets the weather to rainy!");
				player.sendMessage(ChatColor.GOLD + "/stormy: " + ChatColor.YELLOW + "Sets the weather to stormy!");
				return true;
			}
		}
	// Every branch that does not return early ends here, and a false return makes Bukkit reply
	// with the command's usage text from plugin.yml.
	return false; 	
	}
		
}
