// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Only prints here, unlike Bukkit.
	 */
	public void createExplosion(Location location, float power) {
		System.out.println("explosion at " + location + " power " + power);
	}
}
