/*
 * Applies arrow effects and resets arrow types, based on each player's arrow type stored in the
 * plugin config under users.<name>. When a player's arrow lands, the stored value picks one
 * effect: an explosion, blindness and nausea for nearby players, or setting nearby entities and a
 * block alight. If the player has none of these types and settings.force is on, the arrow is
 * removed and the shooter is warned. At login, any stored value other than BOMB, BLIND or FIRE is
 * replaced by EMPTY and the config is saved, so the hit handler falls through to the force check
 * for that player.
 */
package com.obvavel;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArrowListener implements Listener {
    
	/**
	 * The owning plugin, whose config both handlers read and the login handler writes.
	 */
	private final EIA plugin;    
	public final Logger logger = Logger.getLogger("Minecraft");
	
    /**
     * Registration happens in the constructor, so creating an instance is enough to start
     * receiving events, and the caller does not need to keep a reference.
     */
    public ArrowListener(EIA plugin) {
    	this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
    
    
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
    	// block id of fire
    	int fire = 51;
    	
        // Only arrows are handled; other projectiles are ignored, and arrows from non-player
        // shooters fail the Player check below.
        if(event.getEntity() instanceof Arrow) {
        	Location loc = event.getEntity().getLocation();
        	Arrow arrow = (Arrow) event.getEntity();            
            LivingEntity shooter = arrow.getShooter();
            if (shooter instanceof Player) {
            	Player player = (Player) shooter;            	
            	String name = player.getName();

            	// The stored type is compared as an exact string, so a value in another case or a
            	// missing key matches no branch; the explosion has power 4 and is centred where
            	// the arrow landed.
            	if ("BOMB".equals(plugin.getConfig().get("users." + player.getName()))) {            
            		arrow.getWorld().createExplosion(loc, 4);
            		arrow.remove();            		            		
            	} else if ("BLIND".equals(plugin.getConfig().get("users." + player.getName()))) {
            		// Searches a box 2 blocks out on each axis around the arrow; only players in
            		// it are affected, so other mobs are skipped, and the shooter is included if
            		// close enough.
            		List<Entity> blind = arrow.getNearbyEntities(2, 2, 2);
            		for (Entity blinded : blind) {
            			if (blinded instanceof Player) {
            				((Player) blinded).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 1), true);
            				((Player) blinded).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 1), true);
            				((Player) blinded).sendMessage(ChatColor.RED + name +" shot you with a blinding arrow!");
            			}
            		}
            		arrow.remove();
            	} else if ("FIRE".equals(plugin.getConfig().get("users." + player.getName()))) {
            		// This box is smaller than the blinding one, 1 block on each axis, and every
            		// entity in it, player or not, burns for 200 fire ticks.
            		List<Entity> burnable = arrow.getNearbyEntities(1, 1, 1);
            		for (Entity burn : burnable) {
            			burn.setFireTicks(200);
            		}
            		// The block at the arrow's own position is set to the fire id, and false skips
            		// physics updates.
            		loc.getBlock().setTypeId(fire, false);
            		arrow.remove();
            	} else if (plugin.getConfig().getBoolean("settings.force")) {
            		arrow.remove();                	
                	player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNING!");
                    player.sendMessage(ChatColor.RED + "This server requires you set your Arrow type.");
                    player.sendMessage(ChatColor.AQUA + "Use " + "/a arrow list" + " for Arrow a list of Arrow types.");
            	}
            }          
        }
    }
    
    @EventHandler
	public void onPlayerLogin(final PlayerLoginEvent event) {
    	String name = event.getPlayer().getName();
    	Player player = event.getPlayer();

    	// Any value besides the three types, including a missing entry, counts as unset.
    	if (!"BOMB".equals(plugin.getConfig().get("users." + name))
    			&& !"BLIND".equals(plugin.getConfig().get("users." + name))
    			&& !"FIRE".equals(plugin.getConfig().get("users." + name))) {
    		
    		plugin.getConfig().set("users." + name, "EMPTY");
        	plugin.getConfig().options().copyDefaults(true);
        	
        	logger.info(name + " has had their Arrow type, set to EMPTY");
        	if (plugin.getConfig().getBoolean("settings.message")) {
        		player.sendMessage(ChatColor.AQUA + "You need to set your arrow type!");
        	}
    	} else {
    		// For example, a stored FIRE logs "<name> has kept their FIRE(ing) Arrow type."
    		logger.info( name + " has kept their " + plugin.getConfig().get("users." + name) + "(ing)"+ " Arrow type.");
    		if (plugin.getConfig().getBoolean("settings.message")) {
    			player.sendMessage(ChatColor.AQUA +"Your arrow type is: " + plugin.getConfig().get("users." + name));
    		}
    	}
    	// The config is saved on every login, whichever branch ran, so a reset to EMPTY reaches
    	// disk.
    	plugin.saveConfig();
    }  
}
