// Bukkit stand-in: statics; names are found ignoring case.
package org.bukkit;

import java.util.HashMap;
import org.bukkit.entity.Player;

public class Bukkit {
	static HashMap<String, World> worlds = new HashMap<String, World>();
	static HashMap<String, Player> players = new HashMap<String, Player>();

	/**
	 * Exact names only; Bukkit's getPlayer also matches prefixes.
	 */
	public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public static World getWorld(String name) { return worlds.get(name.toLowerCase()); }
}
