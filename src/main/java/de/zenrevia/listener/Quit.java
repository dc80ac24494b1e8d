/*
 * Sets the broadcast quit message to the configured text with %Player% replaced by the leaving
 * player's name. When the quit message switch is off, the message is suppressed entirely.
 */
package de.zenrevia.listener;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(Data.isQuitMessageEnabled()) {
			String message = Messages.quitmessage;
			
			message = message.replaceAll("%Player%", p.getName());
			e.setQuitMessage(message);
		}else {
			e.setQuitMessage(null);
		}
		
	}
}
