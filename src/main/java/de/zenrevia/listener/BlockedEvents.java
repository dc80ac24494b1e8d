/*
 * Cancels common world and player events according to switches in Data, read on every event, so a
 * changed setting applies to the next event. Placing, breaking and interacting are checked against
 * both a switch and a permission: players holding system.build, system.blockdestroy or
 * system.interact are let through. Bed entry, hunger change, block forming, weather change and all
 * damage are cancelled for everyone once their switch is on.
 */
package de.zenrevia.listener;

import de.zenrevia.utils.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class BlockedEvents implements Listener{
	
	// Player Place block event
	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		// When the switch is off the event is left untouched.
		if(Data.isBlockBuildEnabled()) {
			if(!e.getPlayer().hasPermission("system.build")) {
				// Both the build flag and the cancel flag are set, so the placement is refused
				// whichever flag the server checks.
				e.setBuild(false);
				e.setCancelled(true);
			}
		}
	}
	
	// Player Bed enter event
	@EventHandler
	public void BedEnterEvent(PlayerBedEnterEvent e) {
		if(Data.isBlockEnterBedEnabled()) {
			e.setCancelled(true);
		}
	}
	
	// Player destroy block event
	@EventHandler
	public void onDestroy(BlockBreakEvent e) {
		if(Data.isBlockDestroyEnabled()) {
			if(!e.getPlayer().hasPermission("system.blockdestroy")) {
				e.setCancelled(true);
			}
		}
	}
	
	// Player interact event 
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		try {
			// A NullPointerException thrown while checking the switch or the player is caught and
			// dropped, so the event stays as it was.
			if(Data.isInteractEnabled()) {
				if(!e.getPlayer().hasPermission("system.interact")) {
					e.setCancelled(true);
				}
			}
		}catch(NullPointerException ex) {
			
		}
	}
	
	// Player food level change event
	@EventHandler 
	public void onFoodChange(FoodLevelChangeEvent e) {
		if(Data.isFoodChangeEnabled()) {
			e.setCancelled(true);
		}
	}
	
	// Block form event 
	@EventHandler
	public void onBlockForm(BlockFormEvent e) {
		if(Data.isBlockFormEnabled()) {
			e.setCancelled(true);
		}
	}
	
	// WeatherChange event
	@EventHandler
	public void onWeather(WeatherChangeEvent e) {
		if(Data.isBlockWeatherChangeEnabled()) {
			e.setCancelled(true);
		}
	}
	
	// Damage event
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		try {
			if(Data.isBlockDamageEnabled()) {
				e.setCancelled(true);
			}
		}catch(NullPointerException ex) {
			
		}
	}
	
	// Damage event
	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		// EntityDamageByEntityEvent and EntityDamageByBlockEvent are subtypes of
		// EntityDamageEvent, so onDamage already covers them. These handlers apply the same
		// isBlockDamageEnabled switch again to each subtype.
		try {
			if(Data.isBlockDamageEnabled()) {
				e.setCancelled(true);
			}
		}catch(NullPointerException ex) {
			
		}
	}

	// Damage event
	@EventHandler
	public void onDamageByBlock(EntityDamageByBlockEvent e) {
		try {
			if(Data.isBlockDamageEnabled()) {
				e.setCancelled(true);
			}
		}catch(NullPointerException ex) {
			
		}
	}
}
