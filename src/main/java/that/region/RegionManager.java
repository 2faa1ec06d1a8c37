/*
 * An abstract store of one box per player per world, keyed by world name and then player name;
 * subclasses load it from a folder and write it back.
 */
package that.region;

import java.io.File;
import java.util.HashMap;

import org.bukkit.entity.Player;

public abstract class RegionManager {
	
	//World, then player
	public HashMap<String, HashMap<String, Region>> regions = new HashMap<String, HashMap<String, Region>>();
	
	public abstract void load(File folder);
	
	public abstract void saveRegion(String name, String world) throws Exception;
	
	public abstract void savePlayerToJSON(Player player) throws Exception;
	
	public abstract void saveMetaToJSON() throws Exception;
}
