package de.zenrevia.listener;

import de.zenrevia.main.Main;
import de.zenrevia.utils.Data;
import de.zenrevia.utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Death implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		
		// With death messages off, the public death message is removed entirely.
		if(Data.isDeathMessageEnabled()) {
			String message = Messages.deathmessage;
			
			message = message.replaceAll("%Player%", p.getName());
			e.setDeathMessage(message);
		}else {
			e.setDeathMessage(null);
		}
		
		// A player can only be respawned once the death is over, so this waits one tick.
		if(Data.isAutoRespawnEnabled()) {
			new BukkitRunnable() {
				public void run() {
					p.spigot().respawn();
				}
			}.runTaskLater(Main.getInstance(), 1L);
		}
	}
}
