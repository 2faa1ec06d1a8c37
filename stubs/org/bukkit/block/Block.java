// Bukkit stand-in: a block.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
	World world;
	int x, y, z;

	/**
	 * Bukkit's Block is an interface that a world hands out, but this stub is a class you
	 * construct directly from a world and coordinates.
	 */
	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
}
