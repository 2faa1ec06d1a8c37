// Bukkit stand-in: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Break and interact events subclass this here, unlike Bukkit.
 */
public class BlockPlaceEvent {
	Player player;
	Block block;
	boolean cancelled;

	public BlockPlaceEvent(Player player, Block block) { this.player = player; this.block = block; }
	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
