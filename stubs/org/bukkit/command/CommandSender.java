// Bukkit stand-in: a command sender; the console holds every node.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	String name;
	List<String> nodes;

	public CommandSender(String name, List<String> nodes) { this.name = name; this.nodes = nodes; }
	public String getName() { return name; }
	public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
	public boolean hasPermission(String node) { return nodes == null || nodes.contains(node); }
}
