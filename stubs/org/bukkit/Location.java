// Bukkit stand-in: a point in a world.
package org.bukkit;

public class Location {
	public double x, y, z;

	public Location(World world, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
