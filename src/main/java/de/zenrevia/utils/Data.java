/*
 * Reads plugin settings on demand from the shared YAML configurations in FileManager: the spawn
 * point from spawn.yml and on/off flags from config.yml. Nothing is cached, so every call sees the
 * current in-memory values, including changes made through FileManager since startup.
 */
package de.zenrevia.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Data {
	
	/**
	 * Builds the spawn from spawn.yml each time it is called, so a saved change shows up on the
	 * next call. Yaw and pitch are read as doubles and narrowed to the floats that Location takes.
	 * The world is null if no loaded world has the stored name.
	 */
	public static Location getSpawnLocation() {
		// Until a spawn is saved, the coordinate keys hold the default text NOTSET from
		// setSpawnFileDefault, which getDouble does not treat as a number, so they read as 0.0;
		// the isSpawnSet flag is not consulted here.
		return new Location(Bukkit.getWorld(FileManager.getSpawnFileConfiguration().getString("world")), FileManager.getSpawnFileConfiguration().getDouble("x"), FileManager.getSpawnFileConfiguration().getDouble("y"), FileManager.getSpawnFileConfiguration().getDouble("z"), (float) FileManager.getSpawnFileConfiguration().getDouble("yaw"), (float) FileManager.getSpawnFileConfiguration().getDouble("pitch"));
	}
	
	/**
	 * Each flag reads config.yml's in-memory tree at call time; a missing or non-boolean value
	 * falls back to the default registered by setDefaultConfigOptions, or to false if none is
	 * registered.
	 */
	public static boolean isJoinMessageEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.JoinMessage");
	}
	
	public static boolean isQuitMessageEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.QuitMessage");
	}

	public static boolean isPlayerJoinMessageEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.PlayerJoinMessage");
	}
	
	public static boolean hasHealOnJoinEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("PlayerOptions.HealOnJoin");
	}

	public static boolean hasOnJoinClearInventoryEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("PlayerOptions.ClearInventoryOnJoin");
	}
	
	public static boolean isBlockBuildEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockBuildIfNotHasPermissions");
	}
	
	public static boolean isBlockDestroyEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockDestroyBlockIfNotHasPermissions");
	}
	
	/**
	 * Backed by Options.BlockInteractIfNotHasPermissions, so true means interaction is blocked for
	 * players without permission; its default is false.
	 */
	public static boolean isInteractEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockInteractIfNotHasPermissions");
	}
	
	/**
	 * True means food changes are to be blocked, because the key is PlayerOptions.BlockFoodChange.
	 */
	public static boolean isFoodChangeEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("PlayerOptions.BlockFoodChange");
	}
	
	public static boolean isBlockEnterBedEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockEnterBed");
	}
	
	/**
	 * Backed by the key Options.BlockIceForm, which defaults to true.
	 */
	public static boolean isBlockFormEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockIceForm");
	}
	
	public static boolean isBlockWeatherChangeEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockWeatherChange");
	}
	
	public static boolean isBlockDamageEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.BlockDamage");
	}
	
	public static boolean isMotdEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.EnableMotd");
	}
	
	public static boolean isMaxPlayerEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.EnableMaxPlayer");
	}
	
	public static boolean isChatSystemEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.EnableChatSystem");
	}
	
	public static boolean isNametagsEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.EnableNametags");
	}
	
	public static boolean isDeathMessageEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.DeathMessage");
	}
	
	public static boolean isAutoRespawnEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("PlayerOptions.AutoRespawn");
	}
	
	public static boolean isJoinTeleportToSpawnEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("PlayerOptions.TeleportToSpawnOnJoin");
	}
	
	public static boolean isTeleportedToSpawnMsgEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.TeleportToSpawn");
	}

	/**
	 * The key spelling UnkownCommand must match the one in setDefaultConfigOptions, or the flag
	 * falls back to false.
	 */
	public static boolean isUnkwonCommandEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Messages.UnkownCommand");
	}

	public static boolean isTabStyleEnabled() {
		return FileManager.getConfigFileConfiguration().getBoolean("Options.SendTabStyle");
	}
	
}
