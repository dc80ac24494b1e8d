// Stand-in for the Bukkit API (not the real one): a player and all the state the server keeps of it,
// across quit and join.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

	private Location location = Bukkit.world.spawn;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20;
	private String displayName, playerListName, header = "", footer = "";
	private Scoreboard scoreboard;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<String, PotionEffect> effects = new LinkedHashMap<>();

	public Player(String name) {
		super(name);
		displayName = playerListName = name;
	}

	public class Spigot {

		/** Brings a dead player back at the world's spawn with full health and food. */
		public void respawn() {
			// Unlike Spigot, respawn here always uses the world spawn, never a bed spawn, and
			// fires no respawn event.
			if (health <= 0) {
				health = maxHealth;
				foodLevel = 20;
				location = Bukkit.world.spawn;
				System.out.println(getName() + " respawned");
			}
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Unlike Bukkit, no teleport event is fired here.
	 */
	public void teleport(Location location) {
		this.location = location;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Bukkit throws IllegalArgumentException for health below zero or above the maximum; this stub
	 * stores any value.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Bukkit rejects a maximum of zero or less; the stub accepts it.
	 */
	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		this.header = header;
		this.footer = footer;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType().getName(), effect);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type.getName());
	}

	/** What the console's look shows. */
	@Override
	public String toString() {
		return getName() + " at " + location + ", " + gameMode + ", health " + health + "/" + maxHealth + ", food " + foodLevel
				+ "\n  display name " + displayName + ", tab-list name " + playerListName
				+ "\n  tab header " + header + ", tab footer " + footer
				+ "\n  items " + inventory.getContents().size() + ", effects " + effects.keySet();
	}
}
