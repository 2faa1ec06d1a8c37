// Bukkit stand-in: an online player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	World world;

	public Player(String name, World world, List<String> nodes) { super(name, nodes); this.world = world; }
	public World getWorld() { return world; }

	/**
	 * Only prints here; Bukkit's teleport moves the player.
	 */
	public void teleport(Location to) { sendMessage("teleported to " + (int) to.x + " " + (int) to.y + " " + (int) to.z); }
}
