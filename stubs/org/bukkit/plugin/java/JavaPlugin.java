// Bukkit stand-in: a plug-in, described by its plugin.yml; its data folder is under plugins/.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public static Map<String, String> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	Server server = new Server();
	Configuration config = new Configuration(new File(getDataFolder(), "config.yml"));

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	/**
	 * Returns the plugin here; Bukkit returns a PluginDescriptionFile.
	 */
	public JavaPlugin getDescription() { return this; }
	public String getName() { return yml.get("name"); }
	public File getDataFolder() { return new File("plugins", getName()); }
	public Configuration getConfig() { return config; }
	public void saveConfig() { config.save(); }
}
