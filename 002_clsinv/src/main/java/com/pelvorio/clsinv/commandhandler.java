/*
 * Routes one plugin command by its first argument: no arguments reports the plugin version, help
 * or ? prints a fixed menu, getplayer goes to findplayerbyname, and cls and sethat both pass the
 * full argument array to ClearInventory. Both helpers are built once in the constructor from the
 * same plugin instance. Every path that finishes returns true.
 */
package com.pelvorio.clsinv;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandhandler implements CommandExecutor {

	ClearInventory clsinv;
	findplayerbyname findplayer;
	private main plugin;

	public commandhandler(main plugin)
	{
		this.plugin = plugin;
		clsinv = new ClearInventory(plugin); // Set up reference class
		findplayer = new findplayerbyname(plugin);
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		try{
			if (args.length == 0)
			{
				sender.sendMessage("ClsInv Version " + main.version);
				return true;
			}
			if ((args[0].equalsIgnoreCase("help")||args[0].equalsIgnoreCase("?")))
			{
				 sender.sendMessage("--Help Menu--");
				 sender.sendMessage("-- Set Hat");
				 sender.sendMessage("-- Set your hat to the item in your hand. Player Only");
				 sender.sendMessage("-- Usage: /clsinv sethat");
				 sender.sendMessage("--");
				 sender.sendMessage("-- Get Player");
				 sender.sendMessage("-- Checks if a player is Online. Test Command. Console Only. -d to dump all info.");
				 sender.sendMessage("-- Usage: /clsinv getplayer [Player_Name] -d");
				 sender.sendMessage("--");
				 sender.sendMessage("-- Clear Inventory");
				 sender.sendMessage("-- Clears the player's Inventory and armor, if enabled in config. Console Only. -a to clear armor as well.");
				 sender.sendMessage("-- Usage: /clsinv cls [Player_Name]");
				 return true;
			}
			if ((args[0].equalsIgnoreCase("getplayer")))
			{
				if (sender instanceof Player)
				{
					// Player senders get the configured message and stop here, so only non-player
					// senders such as the console reach the lookup.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
					return true;
				}
				else
				{
					// A length of one means only the subcommand word was given, so there is no
					// name to query.
					if (args.length == 1)
					{
						sender.sendMessage("You must specify a Player!");
						return true;
					}
					sender.sendMessage("Query for " + args[1]);
					findplayer.getPlayerName(sender, cmd, commandLabel, args, args[1]);
					return true;
				}
			}
			
			if ((args[0].equalsIgnoreCase("cls")))
			{
				clsinv.clsInventory(sender, cmd, commandLabel, args);
				return true;
			}
			if ((args[0].equalsIgnoreCase("sethat")))
			{
				clsinv.clsInventory(sender, cmd, commandLabel, args);
				return true;
			}
			else
			{
				// Any first word not matched above ends here.
				sender.sendMessage("Argument '" + args[0] + "' not recognised. Type Help or ? for help.");
				return true;
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// An index error thrown here or inside a helper is swallowed and counted as handled,
			// so Bukkit shows no usage text and the sender gets no message.
			return true;
		}
	}
}
