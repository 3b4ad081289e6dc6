/*
 * Serves as the plugin entry point. On enable it logs the version and the settings.force and
 * settings.message switches, then creates the arrow listener, which registers itself. Players
 * choose an arrow type with the /a command, which writes BOMB, BLIND or FIRE under users.<name>
 * and saves at once; the listener reads that same key when arrows land and at login. Commands are
 * routed first by argument count and then by the words: help pages for zero, one or two arguments,
 * reload for one, and type selection for three.
 */
package com.obvavel;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EIA extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Permission perms = null;
	
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " " + pdfFile.getVersion() + " has been Enabled.");
		// getBoolean gives false when the key is missing and has no default, so these lines show
		// false until the config defines them.
		logger.info("EIA | Force Selection: " + getConfig().getBoolean("settings.force"));
		logger.info("EIA | Login Message: " + getConfig().getBoolean("settings.message"));
		
		// No reference is kept here, because the listener registers itself with the plugin
		// manager.
		new ArrowListener(this);
	}
    	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been Disabled.");
	}
	
	/**
	 * The label checked is the one typed, so only "a" is matched and other aliases of the command
	 * are not. Argument shapes that match nothing, such as an unknown single word or four
	 * arguments, send no message.
	 */
	public boolean onCommand(CommandSender sender,  Command cmd,  String commandlabel,  String[] args) {
		// For a player this is the name the listener uses to build its users.<name> key.
		String name = sender.getName();
		
		if (sender instanceof Player) {	
            if (commandlabel.equalsIgnoreCase("a")) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "======== " + ChatColor.RED + ChatColor.BOLD + "Abilites" + ChatColor.GOLD + ChatColor.BOLD + " ========");
                    sender.sendMessage(ChatColor.AQUA + "Abilities List | /a list");
                }
                else if (args.length == 1) {
                	if (args[0].equalsIgnoreCase("reload")) {
                        sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "Config files reloaded!");
                        // The file is re-read from disk first, and saveConfig then writes the
                        // reloaded contents back.
                        reloadConfig();
                        saveConfig();
                	} else if (args[0].equalsIgnoreCase("list")) {
	                    sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "======== " + ChatColor.RED + ChatColor.BOLD + "Abilites" + ChatColor.GOLD + ChatColor.BOLD + " ========");
	                    sender.sendMessage(ChatColor.AQUA + "List Arrow Abilities | /a arrow list");
	                }
                } else if (args.length == 2) {
                	if (args[0].equalsIgnoreCase("arrow")) {
                		if (args[1].equalsIgnoreCase("list")) {
                			sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "======== " + ChatColor.RED + ChatColor.BOLD + "Abilites" + ChatColor.GOLD + ChatColor.BOLD + " ========");
                			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "DESTRUCTIVE ARROWS");
                			sender.sendMessage(ChatColor.AQUA + "With this type of arrow, you will require 1 block of Gun-Powder. When the arrow hits a block, I will explode!");
                			sender.sendMessage(ChatColor.GREEN + "/a arrow use bomb");
                			sender.sendMessage("");
                			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "BLINDING ARROWS");
                			sender.sendMessage(ChatColor.AQUA + "With this type of arrow, you will require 1 Snowball. When this arrow hits a player. It will blind them!");
                			sender.sendMessage(ChatColor.GREEN + "/a arrow use blind");
                			sender.sendMessage("");
                			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "FIRE ARROWS");
                			sender.sendMessage(ChatColor.AQUA + "With this type of arrow, you will require 1 Flint and Steel. When this arrow hits a block. It sets fire to it!");
                			sender.sendMessage(ChatColor.GREEN + "/a arrow use fire");
                		}
                	} 
                } else if (args.length == 3 && args[0].equalsIgnoreCase("arrow") && args[1].equalsIgnoreCase("use")) {
                	if (args[2].equalsIgnoreCase("bomb")) {
                		sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You can now use Bomb arrows!");
                		getConfig().set("users." + name, "BOMB");
                		// Saving at once puts the choice on disk as well as in memory.
                		saveConfig();
                	} else if(args[2].equalsIgnoreCase("blind")) {
                		sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You can now use Blinding arrows!");
                		getConfig().set("users." + name, "BLIND");
                		saveConfig();
                	} else if(args[2].equalsIgnoreCase("fire")) {
                		sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You can now use Fire arrows!");
                		getConfig().set("users." + name, "FIRE");
                		saveConfig();
                	} else  {
                        // An unknown type leaves the stored value unchanged.
                        sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "You have supplied an Incorrect argument!");
                	}
                }	
            }
        } else {
            // Non-player senders, such as the console, are refused for every subcommand, reload
            // included.
            sender.sendMessage("This command can only be run by a player");
        }
		return false;
	}

}
