package de.zenrevia.utils;

import org.bukkit.entity.Player;

public class TabAPI {
	
	/**
	 * Sets the texts shown above and below the player's tab list.
	 */
	public static void sendTabList(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
	
}
