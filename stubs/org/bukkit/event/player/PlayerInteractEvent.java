package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the server.
public class PlayerInteractEvent {
	/**
	 * Holds only the player; Bukkit's event also carries the action, item and block and can be
	 * cancelled.
	 */
	private final Player player;

	public PlayerInteractEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
