/*
 * Looks up an online player by name for the console's getplayer subcommand and writes what it
 * finds to the plugin's logger, not to the sender. commandhandler passes both the name and the
 * full argument array. With two arguments a short report of display name, custom name and UUID is
 * logged. A third argument of -d gives a longer dump that adds health, food, air, experience,
 * ticks lived and locations. Player senders are told the command is console only.
 */
package com.pelvorio.clsinv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class findplayerbyname implements CommandExecutor {
    
	/**
	 * Gives access to the config messages and the plugin logger.
	 */
	private main plugin;  
  

 
    public findplayerbyname(main plugin){
       this.plugin = plugin;
    
    }
    
    /**
     * Returns nothing, because all output is log lines or the refusal message; the caller returns
     * true regardless.
     */
    public void getPlayerName(CommandSender sender, Command cmd, String commandLabel,	String[] args, String PlayerQuery) {
            // This first refusal does not return, so a player can still reach the lookup. The two-
            // and three-argument branches below refuse again and return before their reports.
            if(sender instanceof Player) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
			}
            Player playerobj = Bukkit.getServer().getPlayer(PlayerQuery);
            
            
            if(playerobj != null) {
            	// args still includes the subcommand. So ['getplayer', 'Steve'] has length 2 and
            	// gets the short report, and ['getplayer', 'Steve', '-d'] has length 3 and gets
            	// the dump. Any other length is logged as an error.
            	if (args.length < 2 || args.length > 3) {
            	    plugin.getLogger().info("Argument Error! Args is more than 3 or less than 2!");
            	    return;
            	}
            	if (args.length == 2) {
            		if (sender instanceof Player) {
            		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
            		return;
            		}
                    plugin.getLogger().info("Found player by name " + playerobj.getDisplayName());
                    plugin.getLogger().info("--------------------------");
        	    	plugin.getLogger().info("DisplayName:" + playerobj.getDisplayName());
        	    	plugin.getLogger().info("CustomName:" + playerobj.getCustomName());
        	    	plugin.getLogger().info("UUID:" + playerobj.getUniqueId());
        	    	plugin.getLogger().info("Run with -d to dump all information about player.");
                    plugin.getLogger().info("--------------------------");
            	}
            	if (args.length == 3) {
            		if (sender instanceof Player) {
            		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
            		return;
            		}
            	  // Only -d, in any letter case, selects the full dump.
            	  if (args[2].equalsIgnoreCase("-d")) {
                      plugin.getLogger().info("Found player by name " + playerobj.getDisplayName());
                      plugin.getLogger().info("--------------------------");
          	    	plugin.getLogger().info("DisplayName:" + playerobj.getDisplayName());
          	    	plugin.getLogger().info("CustomName:" + playerobj.getCustomName());
          	    	plugin.getLogger().info("UUID:" + playerobj.getUniqueId());
          	    	plugin.getLogger().info("EntityID:" + playerobj.getEntityId());
          	    	plugin.getLogger().info("Health:" + playerobj.getHealth());
          	    	plugin.getLogger().info("FoodLevel:" + playerobj.getFoodLevel());
          	    	plugin.getLogger().info("Air:" + playerobj.getRemainingAir());
          	    	plugin.getLogger().info("Exhaustion:" + playerobj.getExhaustion());
          	    	plugin.getLogger().info("XP:" + playerobj.getExp());
          	    	plugin.getLogger().info("Level:" + playerobj.getLevel());
          	    	plugin.getLogger().info("TotalXP:" + playerobj.getTotalExperience());
          	    	plugin.getLogger().info("TicksLived:" + playerobj.getTicksLived());
          	    	// Location and bed spawn are logged through their toString.
          	    	// getBedSpawnLocation is null when no bed spawn is set, and then the line
          	    	// reads null.
          	    	plugin.getLogger().info("Location:" + playerobj.getLocation());
          	    	plugin.getLogger().info("BedSpawnLocation:" + playerobj.getBedSpawnLocation());
                    plugin.getLogger().info("--------------------------");
            	  } else {
            	  plugin.getLogger().info(args[1]);
            	  plugin.getLogger().info(args[2]);
            	  plugin.getLogger().info(args[3]);
            	  }
            	}
            } else {
    	    	// A name with no online match only logs this line; commandhandler has already sent
    	    	// 'Query for' to the sender.
    	    	plugin.getLogger().info("Could not find an Online player by that name."); 
            }
            
    }
	
	/**
	 * Returns false without acting; the class is used through getPlayerName.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	

	}

}
