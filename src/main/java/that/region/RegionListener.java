/*
 * Guards block places and breaks and answers clicks with the test item, each only in worlds that
 * Functions marks enabled. Ownership comes from scanning every region of the block's world and
 * skipping the acting player. denied uses that scan to refuse anyone who is not a buddy of an
 * owner. A place that is allowed, by a player with the user permission, on a block nobody else
 * owns, also claims the block by growing that player's box and saving.
 */
package that.region;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;

public class RegionListener implements Listener {
	
	//Helpers
	Functions functions = Functions.getInstance();
	RegionManager manager = JSONRegionManager.getInstance();
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		Player player = event.getPlayer();
		Block b = event.getBlock();
		String name = player.getName(), world = b.getWorld().getName();
		if (!functions.isEnabled(b.getWorld())){
			return;
		}
		if (denied(player, b)){
			event.setCancelled(true);
		}
		if (event.isCancelled() || !player.hasPermission(Plugin.user_perm) || !owners(b, name).isEmpty()){
			return;
		}
		
		//Claim: start or grow to hold the block, within max_volume
		manager.regions.putIfAbsent(world, new HashMap<String, Region>());
		int x = b.getX(), y = b.getY(), z = b.getZ();
		Region r = manager.regions.get(world).getOrDefault(name, new Region(x, y, z, x, y, z));
		// The box grows to the smallest one that holds both itself and the block. With max-volume
		// 27, blocks at 0 64 0 and 2 66 2 give 3*3*3 = 27, which fits and is kept. A later block
		// at 3 64 0 gives 4*3*3 = 36, so the region stays as it was while the block is still
		// placed.
		r = new Region(Math.min(r.minX, x), Math.min(r.minY, y), Math.min(r.minZ, z), Math.max(r.maxX, x), Math.max(r.maxY, y), Math.max(r.maxZ, z));
		if ((r.maxX - r.minX + 1) * (r.maxY - r.minY + 1) * (r.maxZ - r.minZ + 1) <= Plugin.max_volume){
			manager.regions.get(world).put(name, r);
			try {
				manager.saveRegion(name, world);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		if (functions.isEnabled(event.getBlock().getWorld()) && denied(event.getPlayer(), event.getBlock())){
			event.setCancelled(true);
		}
	}
	
	//Test tool
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Block b = event.getClickedBlock();
		if (b != null && event.getItem() != null && event.getItem().getTypeId() == Plugin.test_id && functions.isEnabled(b.getWorld())){
			// A null skip matches no name, so every owner is listed.
			List<String> owners = owners(b, null);
			event.getPlayer().sendMessage(Plugin.format + (owners.isEmpty() ? "Nobody's region." : "Region of " + String.join(", ", owners)));
		}
	}
	
	//In another's region, unless their buddy or holding the bypass
	boolean denied(Player player, Block b){
		for (String owner : owners(b, player.getName())){
			// The owner's buddy list must hold the player's exact name, and the first owner who
			// refuses sends the message.
			if (!player.hasPermission(Plugin.bypass_perm) && !functions.friends.getOrDefault(owner, new ArrayList<String>()).contains(player.getName())){
				player.sendMessage(Plugin.format + Plugin.deny);
				return true;
			}
		}
		return false;
	}
	
	//Whose regions hold the block, but skip
	List<String> owners(Block b, String skip){
		List<String> owners = new ArrayList<String>();
		HashMap<String, Region> world = manager.regions.getOrDefault(b.getWorld().getName(), new HashMap<String, Region>());
		for (String name : world.keySet()){
			if (!name.equals(skip) && world.get(name).contains(b.getX(), b.getY(), b.getZ())){
				owners.add(name);
			}
		}
		return owners;
	}
}
