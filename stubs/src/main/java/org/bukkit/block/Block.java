// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	/**
	 * Only prints; applyPhysics is ignored.
	 */
	public void setTypeId(int id, boolean applyPhysics) {
		System.out.println("block at " + location + " set to " + id);
	}
}
