/*
 * Builds ready-to-send chat strings once, as static fields, from messages.yml and the two MOTD
 * lines of config.yml. In each message %Prefix% is replaced by the already coloured prefix, then &
 * colour codes become section-sign codes; other placeholders such as %Player%, %Message% and
 * %Command% stay in the text. The values are fixed when the class initializes, so FileManager's
 * default messages must be registered first, and later configuration changes do not reach these
 * fields unless they are reassigned.
 */
package de.zenrevia.utils;

import org.bukkit.ChatColor;

public class Messages {
	
	/**
	 * Static initializers run top to bottom, so prefix must stay first: every later field inserts
	 * it, and replaceAll fails with a null replacement.
	 */
	public static String prefix = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("Prefix"));
	/**
	 * With the defaults, &8[&6System&8] and %Prefix% &6%Player% &ajoined the game. give
	 * §8[§6System§8]  §6%Player% §ajoined the game., the prefix's trailing space next to the
	 * template's own; translating the already coloured prefix again leaves it unchanged.
	 */
	public static String joinmessage = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("JoinMessage").replaceAll("%Prefix%", prefix));
	public static String quitmessage = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("QuitMessage").replaceAll("%Prefix%", prefix));
	public static String playerjoinmessage = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("PlayerJoinMessage").replaceAll("%Prefix%", prefix));
	public static String deathmessage = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("DeathMessage").replaceAll("%Prefix%", prefix));
	public static String nopermission = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("NoPermission").replaceAll("%Prefix%", prefix));
	public static String mustbeaplayer = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("MustBeAPlayer").replaceAll("%Prefix%", prefix));
	public static String spawniscreated = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SpawnHasCreated").replaceAll("%Prefix%", prefix));
	public static String teleportedtospawn = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("TeleportedToSpawn").replaceAll("%Prefix%", prefix));
	public static String unkwoncommand = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("UnkownCommand").replaceAll("%Prefix%", prefix));
	public static String arguments = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("TooFewArguments").replaceAll("%Prefix%", prefix));
	public static String systemreload = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("ReloadSystem").replaceAll("%Prefix%", prefix));
	public static String broadcastformat = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("BroadcastFormat").replaceAll("%Prefix%", prefix));
	public static String clearchatmsg = ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("ClearChatMessage").replaceAll("%Prefix%", prefix));
	

	/**
	 * MOTD lines come from config.yml's Server section and get colour translation but no prefix.
	 */
	public static String motdline1 = ChatColor.translateAlternateColorCodes('&', FileManager.getConfigFileConfiguration().getString("Server.MotdLine1"));
	public static String motdline2 = ChatColor.translateAlternateColorCodes('&', FileManager.getConfigFileConfiguration().getString("Server.MotdLine2"));

}
