package de.zenrevia.listener;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class UnkownCommand implements Listener {

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if(Data.isUnkwonCommandEnabled()) {
			// The first word, slash included, as the player typed it.
			String command = e.getMessage().split(" ")[0];
			
			// The server has a help topic for every command it knows.
			if(Bukkit.getHelpMap().getHelpTopic(command.toLowerCase()) == null) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Messages.unkwoncommand.replace("%Command%", command));
			}
		}
	}
}
