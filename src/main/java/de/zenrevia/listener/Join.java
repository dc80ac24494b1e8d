/*
 * Applies the configured player setup on join: max health, a private welcome line, the tab list
 * header and footer, game mode, spawn teleport, nametag, inventory clearing and healing. Each step
 * sits behind its own Data switch or config value. The steps run in order, so healing fills the
 * max health that was set first. The broadcast join message is decided last: it is replaced with
 * the configured text or suppressed.
 */
package de.zenrevia.listener;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;
import de.zenrevia.utils.Nametags;
import de.zenrevia.utils.TabAPI;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;

public class Join implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Setting the player MaxHealth
		double health = FileManager.getConfigFileConfiguration().getDouble("PlayerOptions.MaxHealth");
		// Values up to and including 2000 are applied. Anything higher is reported to the player
		// and replaced with 20, so a configured 2500 gives 20.
		if(!(health > 2000)) {
			p.setMaxHealth(health);
		}else {
			p.sendMessage(Messages.prefix+ "§cThe configuration is not valid, the live is more then 2000");
			p.setMaxHealth(20);
		}
		
		// Join Message Enabled
		if(Data.isPlayerJoinMessageEnabled()) {
			// This null is overwritten by the final join-message step, which sets or clears the
			// broadcast on its own.
			e.setJoinMessage(null);
			String playerjoinmessage = Messages.playerjoinmessage;
			
			playerjoinmessage = playerjoinmessage.replaceAll("%Player%", p.getName());
			// Sent only to the joining player, unlike the broadcast set at the end.
			p.sendMessage(playerjoinmessage);
		}
		
		// Tablist settings
		if(Data.isTabStyleEnabled()) {
			// '&' is swapped for '§' by plain replacement here, not through
			// translateAlternateColorCodes.
			TabAPI.sendTabList(p, FileManager.getConfigFileConfiguration().getString("Server.TabHeader").replaceAll("&", "§").replaceAll("%Player%", p.getName()), FileManager.getConfigFileConfiguration().getString("Server.TabFooter").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
		}
		
		// Game Mode settings
		if(FileManager.getConfigFileConfiguration().getString("PlayerOptions.GameMode").equalsIgnoreCase("Survival")) {
			p.setGameMode(GameMode.SURVIVAL);
		}else if(FileManager.getConfigFileConfiguration().getString("PlayerOptions.GameMode").equalsIgnoreCase("Creative")) {
			p.setGameMode(GameMode.CREATIVE);
		}else if(FileManager.getConfigFileConfiguration().getString("PlayerOptions.GameMode").equalsIgnoreCase("Spectator")) {
			p.setGameMode(GameMode.SPECTATOR);
		}else if(FileManager.getConfigFileConfiguration().getString("PlayerOptions.GameMode").equalsIgnoreCase("Adventure")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		
		// Auto Teleport to Spawn
		if(Data.isJoinTeleportToSpawnEnabled() && FileManager.getSpawnFileConfiguration().getBoolean("isSpawnSet")) {
			p.teleport(Data.getSpawnLocation());
		}
		
		// Nametags 
		if(Data.isNametagsEnabled())
			Nametags.setNametag(p);
		
		// Clearing the Inventory from the Player 
		if(Data.hasOnJoinClearInventoryEnabled()) {
			p.getInventory().clear();
		}
		
		// Heal On Join
		if(Data.hasHealOnJoinEnabled()) {
			p.setHealth(p.getMaxHealth());
			p.setFoodLevel(20);
			for(PotionEffect effect : p.getActivePotionEffects()) {
				p.removePotionEffect(effect.getType());
			}
		}
		
		// JoinMessage
		if(Data.isJoinMessageEnabled()) {
			String message = Messages.joinmessage;
			message = message.replaceAll("%Player%", p.getName());
			e.setJoinMessage(message);
		}else {
			e.setJoinMessage(null);
		}
	}
}
