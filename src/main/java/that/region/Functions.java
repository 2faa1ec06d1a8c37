/*
 * A single shared holder of two maps that JSONRegionManager loads and saves and RegionListener
 * reads: each owner's buddy names, and an on/off flag per world name.
 */
package that.region;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class Functions {
	
	private static Functions instance = new Functions();
	
	//Buddies by owner, enabled by world
	public HashMap<String, ArrayList<String>> friends = new HashMap<String, ArrayList<String>>();
	public HashMap<String, Boolean> enabled = new HashMap<String, Boolean>();
	
	public static Functions getInstance(){
		return instance;
	}
	
	public void addFriend(Player player, String name){
		// Removing first keeps each name in the list once, and it also creates the owner's list so
		// the get below finds one.
		removeFriend(player, name);
		friends.get(player.getName()).add(name);
	}
	
	public void removeFriend(Player player, String name){
		friends.putIfAbsent(player.getName(), new ArrayList<String>());
		friends.get(player.getName()).remove(name);
	}
	
	public void setEnabled(World world, boolean enable){
		enabled.put(world.getName(), enable);
	}
	
	public boolean isEnabled(World world){
		// A world that was never set counts as off.
		return enabled.getOrDefault(world.getName(), false);
	}
}
