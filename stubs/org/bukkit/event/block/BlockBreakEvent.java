// Bukkit stand-in: a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockPlaceEvent {
	public BlockBreakEvent(Player player, Block block) { super(player, block); }
}
