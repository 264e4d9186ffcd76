/*
 * Carries out the cls and sethat subcommands, plus a help listing, for the clsinv command.
 * commandhandler passes its raw arguments to clsInventory, which branches on args[0] and reads
 * message texts and the clear-armor switch from the plugin's config. sethat swaps the player's
 * held item with the helmet slot. cls, from the console only, empties a named online player's
 * inventory and, on request or by config, the four armor slots. Its own onCommand only returns
 * false.
 */
package com.pelvorio.clsinv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClearInventory implements CommandExecutor{
	
   /**
    * Plugin instance shared with commandhandler; it supplies the config strings, the clear-armor
    * switch and the logger.
    */
   private main plugin;

   public ClearInventory(main plugin){
      this.plugin = plugin;
   }    
   
	
	/**
	 * Expects args[0] to exist; commandhandler only calls this with args[0] equal to cls or
	 * sethat. Each branch returns early on a refusal, and anything that falls through returns
	 * true.
	 */
	public boolean clsInventory(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (args[0].equalsIgnoreCase("help")|| args[0].equalsIgnoreCase("?")) {
			// Players get the lines as chat with the colour codes translated. The console gets
			// them through the plugin logger with the codes left raw, then falls through to the
			// final return true.
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7clsinv.help or clsinv.? | Show this help topic."));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7clsinv.cls [player]| Clear the inventory of the player (Console Only)"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7clsinv.sethat | Set the Hat Item as the item in the player's hand (Player Only)"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7clsinv.getplayer | Find a Player on the server. (Console Only)"));
				return true;
			}
			plugin.getLogger().info("&7clsinv.help | Show this help topic.");
			plugin.getLogger().info("&7clsinv.cls [player]| Clear the inventory of the player (Console Only)");
			plugin.getLogger().info("&7clsinv.sethat | Set the Hat Item as the item in the player's hand (Player Only)");
			plugin.getLogger().info("&7clsinv.getplayer | Find a Player on the server. (Console Only)");
		}
		if (args[0].equalsIgnoreCase("sethat")) {
			if (!(sender instanceof Player)) {
				// A non-player sender is answered with the configured messages.set-hat text, and
				// no inventory is touched.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.set-hat")));
				return true;
			}
			Player player = (Player) sender;

			// Either branch does the same swap: the held item goes to the helmet slot and the old
			// helmet goes to the hand. Reading both before writing either keeps one from
			// overwriting the other.
			if(player.getInventory().getHelmet() == null && player.getInventory().getHelmet() == new ItemStack(Material.AIR)) {
		        ItemStack iteminhand = player.getInventory().getItemInHand();
		        ItemStack helmetitem = player.getInventory().getHelmet();
		        player.getInventory().setItemInHand(helmetitem);
		        player.getInventory().setHelmet(iteminhand);
			} else {
		        ItemStack iteminhand = player.getInventory().getItemInHand();
		        ItemStack helmetitem = player.getInventory().getHelmet();
		        player.getInventory().setItemInHand(helmetitem);
		        player.getInventory().setHelmet(iteminhand);
				}
			// The confirmation is sent after the swap, using the same configured text as the
			// refusal above.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.set-hat")));
		}
		if (args[0].equalsIgnoreCase("cls")) {
			// Only the console may clear; a player gets the console-cannot-use-this message.
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.console-cannot-use-this")));
				return true;
			}
			if(args.length == 1) {
				sender.sendMessage("You must specify a Player!");
				return true;
			}
			// Reading args[1] is safe here because the single-argument case returned above.
			if(Bukkit.getServer().getPlayer(args[1]) == null) {
				sender.sendMessage("That player is not Online!");
				return true;
			}
			Player player = Bukkit.getServer().getPlayer(args[1]);
			// Armor is cleared when the third argument is -a, or when exactly two arguments are
			// given and config.clear-armor-on-clear is true. For example, 'cls Steve -a' has
			// length 3 and clears armor and items, while 'cls Steve' clears armor only if the
			// config switch is on.
			if ((args.length == 3 && args[2].equalsIgnoreCase("-a")) || (args.length == 2 && this.plugin.getConfig().getBoolean("config.clear-armor-on-clear"))) {
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.getInventory().setBoots(new ItemStack(Material.AIR));
				player.getInventory().clear();
			}
			// With exactly two arguments the main inventory is cleared here as well, which covers
			// the case where the armor block above did not run. The method then ends without a
			// reply to the console.
			if (args.length == 2) {
				player.getInventory().clear();
				return true;
			}
			
			if (args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					sender.sendMessage(this.plugin.getConfig().getString("messages.could-not-find-player").replace("{0}", args[0]));
					return true;
				}
				if (target.getName().equals(player.getName())) {
					if (this.plugin.getConfig().getBoolean("config.clear-armor-on-clear")) {
						player.getInventory().setHelmet(new ItemStack(Material.AIR));
						player.getInventory().setChestplate(new ItemStack(Material.AIR));
						player.getInventory().setLeggings(new ItemStack(Material.AIR));
						player.getInventory().setBoots(new ItemStack(Material.AIR));
						player.getInventory().clear();
						player.sendMessage(plugin.getConfig().getString("messages.cleared-inventory"));
						return true;
					}   
					player.getInventory().clear();
					player.sendMessage(plugin.getConfig().getString("messages.cleared-inventory"));
					return true;
				}
				if (this.plugin.getConfig().getBoolean("config.clear-armor-on-clear")) {
					player.getInventory().setHelmet(new ItemStack(Material.AIR));
					player.getInventory().setChestplate(new ItemStack(Material.AIR));
					player.getInventory().setLeggings(new ItemStack(Material.AIR));
					player.getInventory().setBoots(new ItemStack(Material.AIR));
					player.getInventory().clear();
					target.sendMessage(plugin.getConfig().getString("messages.cleared-inventory"));
					player.sendMessage(plugin.getConfig().getString("messages.cleared-players-inventory").replace("{1}", target.getDisplayName()));
					return true;   	  	
				}
				target.getInventory().clear();
				target.sendMessage(plugin.getConfig().getString("messages.cleared-inventory"));
				player.sendMessage(plugin.getConfig().getString("messages.cleared-players-inventory").replace("{1}", target.getDisplayName()));
				return true;
				
			}
			// Reached with three or more arguments; the target is told their inventory was reset.
			player.sendMessage("Your Inventory was Reset.");
		}   

	return true;	
	}
	/**
	 * Returns false without acting; commandhandler calls clsInventory directly.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
	
	}
