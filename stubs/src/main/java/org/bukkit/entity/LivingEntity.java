// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	/**
	 * Only prints; force is ignored.
	 */
	public void addPotionEffect(PotionEffect effect, boolean force) {
		System.out.println(name + " gets " + effect);
	}
}
