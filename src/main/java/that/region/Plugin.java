/*
 * Runs a Bukkit region-protection plugin: on enable it registers the listener, syncs settings with
 * the config file, turns colour codes in the messages into display text and loads saved regions
 * from the data folder. onCommand routes /thatregion arguments by count and first word. tp and a
 * player's own wipe are handled inline against manager.regions, keyed by world name and then
 * player name. Buddy and help requests go to playerCommand, and wipe and setworld for other
 * players or worlds go to adminCommand. Each change is saved right after it is made, and a failed
 * save is only printed, so the command still reports success.
 */
package that.region;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
	
	//Helpers
	Functions functions = Functions.getInstance();
	/**
	 * Shared singleton whose regions map is read and changed directly by the command handlers
	 * below.
	 */
	RegionManager manager = JSONRegionManager.getInstance();
	
	RegionListener listener = new RegionListener();
	
	//Variables
	public static String user_perm = "thatregion.user";
	public static String bypass_perm = "thatregion.bypass";
	public static String admin_perm = "thatregion.admin";
	
	/**
	 * Prefix for every message; it stays empty until onEnable fills it, so any message sent before
	 * that has no prefix.
	 */
	public static String format = "";
	public static int test_id = 352;
	public static String deny = "You can't modify blocks there!";
	
	public static int max_volume = 1048576;
	
	 public void onEnable() { 
		 //Listen out
		 getServer().getPluginManager().registerEvents(listener, this);
		 
		 //Config
		 Configuration config = getConfig();
		 // Each line reads the key with a default, stores it in the static field and writes it
		 // back, so missing keys are added to the saved file. Unlike the other keys, format's
		 // default is a literal rather than the field.
		 config.set("format", format = config.getString("format", "&1[&2TRP&1] &2"));
		 config.set("test-id", test_id = config.getInt("test-id", test_id));
		 config.set("max-volume", max_volume = config.getInt("max-volume", max_volume));
		 config.set("deny-message", deny = config.getString("deny-message", deny));
		 saveConfig();
		 
		 //Parse
		 format = ((new ColorUtils(format)).parse()).getMessage();
		 deny = ((new ColorUtils(deny)).parse()).getMessage();
		 
		 //Load
		 manager.load(getDataFolder());
	 }
	
		/**
		 * Branch order matters. Two arguments from a player go to the first branch unless the
		 * first is wipe; "wipe Steve" from a player goes further down and gets the player's
		 * current world as the third argument. The console only reaches the three-argument wipe
		 * and setworld branches, and anything else from the console gets the last else.
		 */
		public boolean onCommand(final CommandSender sender, Command command, String label, String args[]) {
			if (args.length == 2 && !args[0].equalsIgnoreCase("wipe") && sender instanceof Player){
				Player player = (Player) sender;
				
				if (args[0].equalsIgnoreCase("addbuddy")){
					// Uses the exact name of an online player; an offline name is passed on
					// exactly as typed.
					if (Bukkit.getPlayer(args[1]) != null){
						args[1] = Bukkit.getPlayer(args[1]).getName();
					}
					playerCommand(player, args[0], args[1]);
					return true;
				}else if (args[0].equalsIgnoreCase("rmbuddy")){
					if (Bukkit.getPlayer(args[1]) != null){
						args[1] = Bukkit.getPlayer(args[1]).getName();
					}
					playerCommand(player, args[0], args[1]);
					return true;
				}else{
					playerCommand(player, "help", null);
					return true;
				}
			}else if (args.length == 1 && args[0].equalsIgnoreCase("tp") && sender instanceof Player){
				Player player = (Player) sender;
				
				//Permissions
				if (!player.hasPermission(user_perm)){
					player.sendMessage(format + "You don't have permission to do that!");
					return true;
				}
				
				//Setup and output
				String world = player.getWorld().getName();
				String name = player.getName();

				// The world's map may be missing entirely, so it is checked before the player
				// entry.
				if (!manager.regions.containsKey(world)){
					sender.sendMessage(format + "You haven't started building!");
					return true;
				}
				
				if (!manager.regions.get(world).containsKey(name)){
					sender.sendMessage(format + "You haven't started building!");
					return true;
				}
				
				sender.sendMessage(format + "Teleported to the corner of your region!");
				Region r = manager.regions.get(world).get(name);
				// Offsets from the region's minimum corner, for example minX 100, minY 64, minZ
				// -50 gives 102, 65, -48.
				player.teleport(new Location(player.getWorld(), r.minX + 2, r.minY + 1, r.minZ + 2));
				
				return true;
			}else if (args.length == 1 && args[0].equalsIgnoreCase("wipe") && sender instanceof Player){
				Player player = (Player) sender;
				
				//Permissions
				if (!player.hasPermission(user_perm)){
					player.sendMessage(format + "You don't have permission to do that!");
					return true;
				}
				
				//Setup and output
				String world = player.getWorld().getName();
				String name = player.getName();
				
				if (!manager.regions.containsKey(world)){
					sender.sendMessage(format + "You haven't started building!");
					return true;
				}
				
				if (!manager.regions.get(world).containsKey(name)){
					sender.sendMessage(format + "You haven't started building!");
					return true;
				}
				
				sender.sendMessage(format + "Your protection has been erased!");
				// The entry is removed before saveRegion, so the save sees the region as already
				// wiped.
				manager.regions.get(world).remove(name);
				
				try {
					manager.saveRegion(name, world);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return true;
			}else if (args.length == 1 && sender instanceof Player){
				Player player = (Player) sender;
				
				playerCommand(player, "help", null);
				return true;
			}else if (args.length == 2 && args[0].equalsIgnoreCase("wipe") && sender instanceof Player){
				Player player = (Player) sender;
				String world = player.getWorld().getName();
				adminCommand(sender, args[0], args[1], world);
				return true;
			}else if (args.length == 3 && args[0].equalsIgnoreCase("wipe")){
				adminCommand(sender, args[0], args[1], args[2]);
				return true;
			}else if (args.length == 3 && args[0].equalsIgnoreCase("setworld")){
				adminCommand(sender, args[0], args[1], args[2]);
				return true;
			}else if (sender instanceof Player) {
				Player player = (Player) sender;
				playerCommand(player, "help", null);
				return true;
			}else {
				sender.sendMessage(format + "Did not recognise input!");
				return true;
			}
		}
	 
	 /**
	  * The user permission is checked once here for every subcommand, help included; an
	  * unrecognised command is ignored without a message.
	  */
	 public void playerCommand(Player player, String command, String value){
		 //Permissions
		if (!player.hasPermission(user_perm)){
			player.sendMessage(format + "You don't have permission to do that!");
			return;
		}
		
		if (command.equalsIgnoreCase("addbuddy")){
			// The confirmation is sent before addFriend and the save run, so it shows even if
			// either of them fails.
			player.sendMessage(format + value + " can now modify blocks within your area.");
			functions.addFriend(player, value);
			try {
				manager.savePlayerToJSON(player);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		else if (command.equalsIgnoreCase("rmbuddy")){
			player.sendMessage(format + value + " can no longer modify blocks within your area.");
			functions.removeFriend(player, value);
			try {
				manager.savePlayerToJSON(player);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		else if (command.equalsIgnoreCase("help")){
			player.sendMessage(format + "Available commands:");
			// Admin usage lines are listed only for senders with admin_perm.
			if (player.hasPermission(admin_perm)){
				player.sendMessage("/thatregion wipe name - wipe a players regions!"); 
				player.sendMessage("/thatregion wipe name world - wipe a players regions!"); 
				player.sendMessage("/thatregion setworld enable world - enable for that world!"); 
				player.sendMessage("/thatregion setworld disable world - disable for that world!"); 
				
			}
			
			player.sendMessage("/thatregion addbuddy name - let a friend build with you!"); 
			player.sendMessage("/thatregion rmbuddy name - removes the friend!"); 
			player.sendMessage("/thatregion wipe - wipe your data (go build somewhere else)");
			player.sendMessage("/thatregion tp - teleport to the corner of your region!");
			return;
		}
		else{
			return;
		}
	 }
	 
	 public void adminCommand(CommandSender sender, String command, String value_one, String value_two){
		//Permissions
		if (sender instanceof Player && !sender.hasPermission(admin_perm)){
			sender.sendMessage(format + "You don't have permission to do that. Access attempt logged.");
			System.out.println(sender.getName() + " tried to access admin commands for " + getDescription().getName() + "!");
			return;
		}
		else if (command.equalsIgnoreCase("wipe")){
			String player = value_one;
			String world = value_two;
			
			if (Bukkit.getPlayer(player) != null){
				player = Bukkit.getPlayer(player).getName();
			}
			if (Bukkit.getWorld(world) != null){
				world = Bukkit.getWorld(world).getName();
			}
			
			// An unknown world and a missing player entry each get their own message, and nothing
			// is saved in either case.
			if (!manager.regions.containsKey(world)){
				sender.sendMessage(format + "No entries for " + world);
				return;
			}
			
			if( !manager.regions.get(world).containsKey(player)){
				sender.sendMessage(format + "No entries for " + player + " in " + world);
				return;
			}
			
			sender.sendMessage(format + "Regions wiped for " + player + " in " + world);
			manager.regions.get(world).remove(player);
			
			try {
				manager.saveRegion(player, world);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		else if (command.equalsIgnoreCase("setworld")){
			// Any value other than enable or disable is rejected before the world is looked up.
			boolean enable = false;
			if (value_one.equalsIgnoreCase("enable")){
				enable = true;
			}else if (value_one.equalsIgnoreCase("disable")){
				enable = false;
			}else{
				sender.sendMessage(format + "Use 'enable' or 'disable' to choose. Not " + value_one + "!");
				return;
			}
			
			String world = value_two;
			if (Bukkit.getWorld(world) != null){
				world = Bukkit.getWorld(world).getName();
			}
			
			// The first lookup only normalises the name; this second one rejects names that match
			// no world Bukkit returns.
			if(Bukkit.getWorld(world) == null){
				sender.sendMessage(format + "There is no world called " + world + "!");
				return;
			}
			
			sender.sendMessage(format + "Set to " + value_one + " in " + world);
			// The flag is set on the World object before saving, so a failed save still leaves the
			// new setting in effect.
			functions.setEnabled(Bukkit.getWorld(world), enable);
			try {
				manager.saveMetaToJSON();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
	 }
	 
}
