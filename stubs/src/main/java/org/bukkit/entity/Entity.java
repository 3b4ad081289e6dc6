// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	protected final String name;
	private final Location location;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
		location.world.getEntities().add(this);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world;
	}

	/**
	 * Per-axis test on whole positions, not Bukkit's bounding boxes: 7 7 7 is within 2 of 5 5 5.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return getWorld().getEntities().stream().filter(other -> other != this && Math.abs(other.location.x - location.x) <= x
				&& Math.abs(other.location.y - location.y) <= y && Math.abs(other.location.z - location.z) <= z).collect(Collectors.toList());
	}

	public void setFireTicks(int ticks) {
		System.out.println(name + " burns for " + ticks + " ticks");
	}

	public void remove() {
		getWorld().getEntities().remove(this);
		System.out.println(name + " removed");
	}
}
