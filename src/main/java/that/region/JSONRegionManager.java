/*
 * Keeps the shared region map and the buddy and world maps of Functions in three JSON files in one
 * folder. load must run before any save, since it sets that folder. It rebuilds each Region from a
 * list of six numbers and merges the two Functions maps as they are read. Each save ignores its
 * arguments and rewrites one file from its full map.
 */
package that.region;

import java.io.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.json.simple.JSONValue;

//Each save writes its whole file
public class JSONRegionManager extends RegionManager {
	
	private static JSONRegionManager instance = new JSONRegionManager();
	
	Functions functions = Functions.getInstance();
	File folder;
	
	public static JSONRegionManager getInstance(){
		return instance;
	}
	
	public void load(File folder){
		this.folder = folder;
		try {
			Map<String, Map<String, List<Long>>> saved = read("regions.json");
			for (String world : saved.keySet()){
				regions.put(world, new HashMap<String, Region>());
				for (String name : saved.get(world).keySet()){
					List<Long> c = saved.get(world).get(name);
					// The parser returns the numbers as Long, in the order minX, minY, minZ, maxX,
					// maxY, maxZ that Region.toString writes.
					regions.get(world).put(name, new Region(c.get(0), c.get(1), c.get(2), c.get(3), c.get(4), c.get(5)));
				}
			}
			functions.friends.putAll(read("buddies.json"));
			functions.enabled.putAll(read("meta.json"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void saveRegion(String name, String world) throws Exception {
		write("regions.json", regions);
	}
	
	public void savePlayerToJSON(Player player) throws Exception {
		write("buddies.json", functions.friends);
	}
	
	public void saveMetaToJSON() throws Exception {
		write("meta.json", functions.enabled);
	}
	
	Map read(String file) throws Exception {
		try (FileReader in = new FileReader(new File(folder, file))){
			return (Map) JSONValue.parseWithException(in);
		} catch (FileNotFoundException e) {
			// A missing file reads as an empty map, so a first start loads nothing.
			return new HashMap();
		}
	}
	
	void write(String file, Map data) throws Exception {
		folder.mkdirs();
		try (FileWriter out = new FileWriter(new File(folder, file))){
			JSONValue.writeJSONString(data, out);
		}
	}
}
