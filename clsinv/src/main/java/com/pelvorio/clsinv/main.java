/*
 * Plugin entry point. On enable it checks that the server's bundled Guava has
 * CacheBuilder.maximumSize(long) and disables itself if not; otherwise it writes the default
 * config and hands the clsinv command to a commandhandler. Enable and disable banners go to the
 * shared Minecraft logger. Its own onCommand answers helpme.
 */
package com.pelvorio.clsinv;

import com.google.common.cache.CacheBuilder;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin { 

/**
 * Static, and read by commandhandler for its reply to a bare /clsinv.
 */
public static String version = "1.0.0.0";
public final Logger logger = Logger.getLogger("Minecraft");


@Override
    public void onDisable(){
	logger.info("CLSINV successfully deactivated!");
	}
	
@Override
    public void onEnable(){
	
	   // Probe the bundled Guava API to reject older servers
	   try {
		   // getMethod throws NoSuchMethodException when the method is absent; the returned Method
		   // itself is not used.
		   CacheBuilder.class.getMethod( "maximumSize",  long.class );
		 } catch( NoSuchMethodException e ) {

			 
			   getLogger().severe("===================================== WARNING! =================================");
			   getLogger().severe("This version of ClsInv is only compatible with Minecraft version 1.8.0 and up. /nPlease Upgrade your Minecraft or select a different version of this plugin to continue.");
			   getLogger().severe("=================================================================================");
			   // Returning right after disabling keeps the config from being written and the
			   // executor from being registered.
			   this.getPluginLoader().disablePlugin(this);
			   return;
		 }
	   

	// copyDefaults merges keys from the bundled config.yml into the loaded config, and
	// saveDefaultConfig writes that file only if none exists yet.
	getConfig().options().copyDefaults(true);
    saveDefaultConfig();
    
    commandhandler ch = new commandhandler(this);
    
    // getCommand returns null unless clsinv is declared in plugin.yml.
    getCommand("clsinv").setExecutor(ch);
	
	logger.info("=========================================");
	logger.info("==                                     ==");
	logger.info("==    CLSINV successfully activated!   ==");
	logger.info("==                                     ==");
	logger.info("=========================================");	
	}



@Override 
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	
		// Any other command routed here falls through and still returns true.
		if(cmd.getName().equalsIgnoreCase("helpme")){
			if(sender instanceof Player) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "Hello " + sender.getName() + ". You're a Player!"));
				return true;
			}
		    logger.info("You're a Console! Hello!");
					
		}
	return true;
	}
}
