// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	public Player(String name, Location location) {
		super(name, location);
	}

	@Override
	public String getName() {
		return name;
	}
}
