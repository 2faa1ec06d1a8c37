// Bukkit stand-in: a right-click on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends BlockPlaceEvent {
	ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item, Block block) { super(player, block); this.item = item; }
	public ItemStack getItem() { return item; }
	/**
	 * Never null here, unlike Bukkit's for air clicks.
	 */
	public Block getClickedBlock() { return getBlock(); }
}
