/*
 * Routes every /clsinv subcommand by its first argument. No argument prints the version, and help
 * lists usage. getplayer, cls and sethat are handed to the findplayerbyname and ClearInventory
 * helpers built once in the constructor, and the rest run other commands as the player or the
 * console. The warp and home shortcuts first make the console run 'clsinv cls <name> -a' for
 * creative players who are not ops, so those players arrive with empty inventory and armor before
 * their own command is chatted. A subcommand missing its argument throws
 * ArrayIndexOutOfBoundsException, which the outer catch turns into a silent true.
 */
package com.pelvorio.clsinv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandhandler implements CommandExecutor {
	/**
	 * Created once per handler and reused for both the cls and sethat subcommands.
	 */
	ClearInventory clsinv;
	findplayerbyname findplayer;
	private main plugin;
	
	/**
	 * The handler and both helpers share the one plugin instance, so they all read the same
	 * config.
	 */
	public commandhandler(main plugin){
		this.plugin = plugin;
		clsinv = new ClearInventory(plugin);
		findplayer = new findplayerbyname(plugin);
		}
	
	   
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	
	
	
	// The whole dispatch sits in one try so that an absent argument ends the command quietly. For
	// example, '/clsinv cctpa' with no name fails when reading args[1] and returns true with no
	// message.
	try { 
	// An empty argument list is answered before anything reads args[0].
	if (args.length == 0) {
	    sender.sendMessage("ClsInv Version " + main.version);
        
	    return true;
	}
	
	
	if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
	    sender.sendMessage(">Help Menu");
	    sender.sendMessage("-- Set Hat");
	    sender.sendMessage("-- Set your hat to the item in your hand. Player Only");
	    sender.sendMessage("-- Usage: /clsinv sethat");
	    sender.sendMessage(" ");
	    sender.sendMessage("-- Get Player");
	    sender.sendMessage("-- Checks if a player is Online. Test Command. Console Only. -d to dump all info.");
	    sender.sendMessage("-- Usage: /clsinv getplayer [Player_Name] -d");
	    sender.sendMessage(" ");
	    sender.sendMessage("-- Clear Inventory");
	    sender.sendMessage("-- Clears the player's Inventory and armor, if enabled in config. Console Only. -a to clear armor as well.");
	    sender.sendMessage("-- Usage: /clsinv cls [Player_Name]");
	    return true;
	}

	
	if (args[0].equalsIgnoreCase("getplayer")) {
        	
        	// Console only; getPlayerName writes its results to the server log rather than to the
        	// sender.
        	if (sender instanceof Player) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
				return true;
        	}
		if (args.length == 1) {
		    sender.sendMessage("You must specify a Player!");
        	    return true;
		}
        	sender.sendMessage("Query for " + args[1]);
    
    	        // The name is passed both as the query and inside args, whose length getPlayerName
    	        // uses to choose between a short report and the full -d report.
    	        findplayer.getPlayerName(sender, cmd, commandLabel, args, args[1]);
    
        	return true;	
    	}
    	
    	if (args[0].equalsIgnoreCase("cls")) {
    	    
            // clsInventory re-reads args[0] itself, so the full argument array is passed
            // unchanged; its return value is ignored here.
            clsinv.clsInventory(sender, cmd, commandLabel, args);
            
			return true;	
			}  
			
    	        if (args[0].equalsIgnoreCase("sethat")) {
            clsinv.clsInventory(sender, cmd, commandLabel, args);
            return true;
    	      
    	    }
    	        
    		if (args[0].equalsIgnoreCase("cctp")) {
    	        if (args[1] == null) {
    	            sender.sendMessage("Argument1 is not valid!");
    	            return true;
    	        }
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            // Returning false makes Bukkit show the command's usage text from plugin.yml.
    	            return false;
    	        }

                // The sender is known to be a Player, so it is looked up by its own name.
                Player player = Bukkit.getPlayer(sender.getName()); 
                // Ops and non-creative players skip the wipe. For a creative non-op named Steve
                // running '/clsinv cctp spawn', the console runs 'clsinv cls Steve -a', which
                // re-enters this method as the console and reaches the armor-and-items clear in
                // ClearInventory. Only then does Steve chat '/warp spawn'.
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
            		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getName() + " -a");
                }    
    	        // Chatting text that starts with a slash runs it as a command under the player's
    	        // own permissions.
    	        player.chat("/warp " + args[1]);
                return true;
    	    }
    	    
    	if (args[0].equalsIgnoreCase("cctpa")) {
	        if (args[1] == null) {
	            sender.sendMessage("Argument1 is not valid!");
	            return true;
	        }
	      
	        if(!(sender instanceof Player)){
	            sender.sendMessage("You need to be a Player to use this.");
	            return false;
	        }

            Player player = Bukkit.getPlayer(sender.getName()); 
	        // Unlike the warp and home shortcuts, this one does no inventory wipe; the request is
	        // just chatted as the player.
	        player.chat("/tpa " + args[1]);
            return true;
	    }
    	    
    	    if (args[0].equalsIgnoreCase("ccihome")) {
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            return false;
    	        }
    	        
                Player player = Bukkit.getPlayer(sender.getName());  
                // Same creative non-op wipe as cctp, done before the teleport command is chatted.
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
                	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getName() + " -a");
                }
    	        player.chat("/is home");
                return true;
    	    }
    	    // esshome, factionshome, plothome and ccphome repeat the same shape: the player-only
    	    // check, the creative non-op wipe, then one fixed chatted command.
    	    if (args[0].equalsIgnoreCase("esshome")) {
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            return false;
    	        }
    	        
                Player player = Bukkit.getPlayer(sender.getName());   
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
                	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getName() + " -a");
                }
    	        player.chat("/home");
                return true;
    	    }
    	    
    	    if (args[0].equalsIgnoreCase("factionshome")) {
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            return false;
    	        }
    	        
                Player player = Bukkit.getPlayer(sender.getName());  
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
                	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getName() + " -a");
                }
    	        player.chat("/f home");
                return true;
    	    }
    	    
    	    if (args[0].equalsIgnoreCase("plothome")) {
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            return false;
    	        }
    	        
                Player player = Bukkit.getPlayer(sender.getName());  
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
                	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getName() + " -a");
                }
    	        player.chat("/plot home");
                return true;
    	    }
    	    
    	    if (args[0].equalsIgnoreCase("ccphome")) {
    	        
    	        if(!(sender instanceof Player)){
    	            sender.sendMessage("You need to be a Player to use this.");
    	            return false;
    	        }
    	        
                Player player = Bukkit.getPlayer(sender.getName());  
                if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
                	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clsinv cls " + player.getDisplayName() + " -a");
                }
    	        player.chat("/p home");
                return true;
    	    }
    	    
    	    if (args[0].equalsIgnoreCase("parkourwin")) {
    	        
    	        // The check is reversed here: only a non-player sender, such as the console, may
    	        // award the parkour prize.
    	        if(sender instanceof Player) {
    	            sender.sendMessage("You need to be a Console to use this.");
    	            return false;
    	        }
    	        
                // args[1] names the winner; if no name is given, the outer catch handles it.
                Player player = Bukkit.getPlayer(args[1]);   

    	        // A name with no online match is announced to the whole server through the console
    	        // say command, and returning false shows the usage text.
    	        if (player == null) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "say &4ParkourGetPlayer Failed! " + args[1] + " is not on the Server!");
    	            return false;
                }

    	        // The world name is compared case-insensitively, so world_hub and World_Hub both
    	        // pass.
    	        if (player.getWorld().getName().equalsIgnoreCase("world_hub")) {
                    player.chat("Congratulations on completing Parkour!");
                    // The teleport is chatted as the player. The item gifts are dispatched as the
                    // console, so they do not depend on the player's permissions.
                    player.chat("/mv tp World_Hub");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + player.getName() + " Diamond 64");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + player.getName() + " GoldIngot 64");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + player.getName() + " Coal 64");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + player.getName() + " Log 256");
    	            
    	        } else {
                    // A winner outside the hub world gets no items; instead the console announces
                    // which world they are in.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "say &4ParkourWin Failed! " + player.getName() + " is not in the Correct World!");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "say " + player.getName() + " is in " + player.getWorld().getName() + ". " + player.getName() + " needs to be in World_Hub");
    	        }
                return true;
    	    }
    	    
    	    else {
		        // Every earlier branch returns, so any unmatched first argument lands here even
		        // though the else hangs off the parkourwin test.
		        sender.sendMessage("Argument '" + args[0] + "' not recognised. Type Help or ? for help.");
			    return true;
		    }

	 } catch (ArrayIndexOutOfBoundsException e) {
	     // Reached whenever a subcommand reads an argument that was not given. Returning true
	     // means no usage text is shown.
	     return true;
 	}
	
    
}

void HandleCreativePlayers (Player player, Command cmd, String[] args) {
    if (player.isOp()) {
        player.sendMessage("Hello OP.");
    } else {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "");
    }
    
}
}
