/*
 * Rewrites the server list entry on each ping: the MOTD becomes the two configured lines joined by
 * a newline, and the shown player limit becomes Server.MaxPlayers, each only when its switch is
 * on.
 */
package de.zenrevia.listener;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Motd implements Listener {
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		String line1= Messages.motdline1;
		String line2 = Messages.motdline2;
		int maxplayers = FileManager.getConfigFileConfiguration().getInt("Server.MaxPlayers");
		
		if(Data.isMotdEnabled())
			e.setMotd(line1+"\n"+line2);
		
		if(Data.isMaxPlayerEnabled())
			e.setMaxPlayers(maxplayers);
		
	}

}
