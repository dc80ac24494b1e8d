/*
 * When the chat system switch is on, replaces the chat format with a rank template from the
 * config. Each template is read under a Chat.<Rank> key. Its %Player% and %Message% placeholders
 * are filled in, and '&' colour codes are translated before the result becomes the event's format.
 * The rank is picked by checking permissions from system.owner down to system.donator, and players
 * with none of them get the Chat.Player template.
 */
package de.zenrevia.listener;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.FileManager;

import java.util.regex.Matcher;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{
	
	// The event used to set and change the Chat prefixes
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		if(Data.isChatSystemEnabled()) {
			// The message ends up in a format string and a regex replacement, so '%', '\' and '$' are escaped
			String message = Matcher.quoteReplacement(e.getMessage().replace("%", "%%"));
			// All nine templates are filled on every message, though only one is used. Each key
			// must exist in the config, because the looked-up string is used directly.
			String ownerprefix =FileManager.getConfigFileConfiguration().getString("Chat.Owner").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String adminprefix = FileManager.getConfigFileConfiguration().getString("Chat.Admin").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String devprefix = FileManager.getConfigFileConfiguration().getString("Chat.Developer").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String presenterprefix = FileManager.getConfigFileConfiguration().getString("Chat.Presenter").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String supporterprefix = FileManager.getConfigFileConfiguration().getString("Chat.Supporter").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String builderprefix = FileManager.getConfigFileConfiguration().getString("Chat.Builder").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String ytprefix = FileManager.getConfigFileConfiguration().getString("Chat.YouTuber").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String donatorprefix = FileManager.getConfigFileConfiguration().getString("Chat.Donator").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			String playerprefix = FileManager.getConfigFileConfiguration().getString("Chat.Player").replaceAll("%Player%", p.getName()).replaceAll("%Message%", message);
			
			// The first matching permission wins, so a player holding both system.admin and
			// system.builder gets the Chat.Admin template.
			if(p.hasPermission("system.owner")) {
				// Colour codes are translated after the message is inserted, so '&' codes typed by
				// the player become colours as well.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', ownerprefix));
			}else if(p.hasPermission("system.admin")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', adminprefix));
			}else if(p.hasPermission("system.developer")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', devprefix));
			}else if(p.hasPermission("system.presenter")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', presenterprefix));
			}else if(p.hasPermission("system.supporter")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', supporterprefix));
			}else if(p.hasPermission("system.builder")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', builderprefix));
			}else if(p.hasPermission("system.youtuber")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', ytprefix));
			}else if(p.hasPermission("system.donator")) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', donatorprefix));
			}else {
				// Fallback for players without any rank permission.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', playerprefix));
			}
		}
	}

}
