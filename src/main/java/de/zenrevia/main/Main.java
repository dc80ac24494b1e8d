/*
 * Plugin entry point. On enable it stores the static instance and binds the command executors and
 * event listeners. It then writes the config, messages and spawn files and fills in their
 * defaults, starts the nametag scheduler and prints a banner to the console. On disable it only
 * prints a matching banner.
 */
package de.zenrevia.main;

import de.zenrevia.commands.Broadcast;
import de.zenrevia.commands.ClearChat;
import de.zenrevia.commands.SetSpawn;
import de.zenrevia.commands.Spawn;
import de.zenrevia.commands.Warp;
import de.zenrevia.listener.BlockedEvents;
import de.zenrevia.listener.Chat;
import de.zenrevia.listener.Death;
import de.zenrevia.listener.Join;
import de.zenrevia.listener.Motd;
import de.zenrevia.listener.Quit;
import de.zenrevia.listener.UnkownCommand;
import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;
import de.zenrevia.utils.Nametags;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Set in onEnable and read through getInstance. It stays null until the plugin has been
	 * enabled.
	 */
	public static Main instance;
	
	@Override
	public void onEnable() {
		
		// Assigned first, so code reached from the registration and file steps below can already
		// get the plugin through getInstance.
		instance = this;
		
		registerCommands();
		registerListener();
		
		FileManager.saveConfigFile();
		FileManager.saveMessagesFile();
		
		FileManager.setDefaultConfigOptions();
		FileManager.setDefaultMessages();
		
		FileManager.saveSpawnFile();
		FileManager.setSpawnFileDefault();
		
		Nametags.startScheduler();
		
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "§8§m------------------------------");
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "       §aSystem activated");
		// getAuthors returns a list, so the authors print in list form with brackets, for example
		// [A, B].
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "         §aBy " + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "         §6Version§8:" +" §a" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "§8§m------------------------------");
	}
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "§8§m------------------------------");
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "       §cSystem disabled");
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "         §cBy " + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "         §6Version§8:" + " §c" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(Messages.prefix+ "§8§m------------------------------");
	}
	
	// Registering commands 
	public void registerCommands() {
		// Each label must be declared in the plugin's description file, because getCommand returns
		// null for an undeclared one.
		getCommand("setspawn").setExecutor(new SetSpawn());
		getCommand("spawn").setExecutor(new Spawn());
		// Written out in full because a class named System would otherwise clash with
		// java.lang.System, which is imported implicitly.
		getCommand("system").setExecutor(new de.zenrevia.commands.System());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("clearchat").setExecutor(new ClearChat());
		// One Warp serves all four labels; the label picks the branch.
		Warp warp = new Warp();
		getCommand("warp").setExecutor(warp);
		getCommand("setwarp").setExecutor(warp);
		getCommand("delwarp").setExecutor(warp);
		getCommand("warps").setExecutor(warp);
	}
	
	// Registering events
	public void registerListener() {
		// Every listener is registered against this plugin, so the server drops its handlers when
		// the plugin is disabled.
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new BlockedEvents(), this);
		pm.registerEvents(new Motd(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new UnkownCommand(), this);
	}
	
	// get the Main Instance from Main
	public static Main getInstance() {
		return instance;
	}
}
