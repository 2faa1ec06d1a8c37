// Bukkit stand-in: the server; main is the console host.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	PluginManager events = new PluginManager();

	public PluginManager getPluginManager() { return events; }

	/**
	 * Bukkit's Server is an interface without main; here main drives the plugin from console
	 * lines.
	 */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			Player player = Bukkit.getPlayer(w[0]);
			if (w[0].equals("join")) {
				Bukkit.worlds.putIfAbsent(w[2].toLowerCase(), new World(w[2]));
				Bukkit.players.put(w[1].toLowerCase(), new Player(w[1], Bukkit.getWorld(w[2]), Arrays.asList(w).subList(3, w.length)));
			} else if (w[1].equals("/thatregion")) {
				plugin.onCommand(w[0].equals("console") ? new CommandSender("console", null) : player, new Command(), "thatregion", Arrays.copyOfRange(w, 2, w.length));
			} else {
				Block block = new Block(player.getWorld(), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				BlockPlaceEvent event = w[1].equals("place") ? new BlockPlaceEvent(player, block) : w[1].equals("break") ? new BlockBreakEvent(player, block)
						: new PlayerInteractEvent(player, new ItemStack(Integer.parseInt(w[5])), block);
				if (plugin.getServer().events.callEvent(event).isCancelled()) {
					System.out.println("cancelled");
				}
			}
		}
	}
}
