/*
 * Holds three YAML files (general options, message texts and the spawn point) as static File and
 * FileConfiguration pairs, parsed once when the class is first touched. Paths are relative to the
 * server's working directory under plugins/ServerSystem, and a file that does not exist yet loads
 * as an empty configuration. The setDefault methods turn on copyDefaults and register defaults, so
 * saving fills in missing keys while keeping values already in the file. Messages reads the
 * message keys when it first loads, so setDefaultMessages must run before then.
 */
package de.zenrevia.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    /**
     * Each configuration is parsed from its File in a static initializer and never reloaded by
     * this class, so edits made on disk while running are not seen unless these fields are
     * replaced.
     */
    public static File config = new File("plugins/ServerSystem", "config.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

    public static File messages = new File("plugins/ServerSystem", "messages.yml");
    public static FileConfiguration mcfg = YamlConfiguration.loadConfiguration(messages);

    public static File spawn = new File("plugins/ServerSystem", "spawn.yml");
    public static FileConfiguration scfg = YamlConfiguration.loadConfiguration(spawn);

    public static File getSpawnFile() {
    	return spawn;
    }
    
    public static FileConfiguration getSpawnFileConfiguration() {
    	return scfg;
    }
    
    /**
     * Writes the in-memory spawn configuration to spawn.yml; an IOException is only printed, so
     * callers get no sign that the save failed.
     */
    public static void saveSpawnFile() {
    	try {
			getSpawnFileConfiguration().save(getSpawnFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
    		
    }
    
    /**
     * Here cfg is the spawn configuration, shadowing the static config.yml field of the same name.
     * Because copyDefaults is on, saving writes NOTSET and false only for keys not already in the
     * file, so a stored spawn survives a restart.
     */
    public static void setSpawnFileDefault() {
    	FileConfiguration cfg = getSpawnFileConfiguration();
    	cfg.options().copyDefaults(true);
    	
    	
    	cfg.addDefault("x", "NOTSET");
    	cfg.addDefault("y", "NOTSET");
    	cfg.addDefault("z", "NOTSET");
    	
    	cfg.addDefault("yaw", "NOTSET");
    	cfg.addDefault("pitch", "NOTSET");
    	
    	cfg.addDefault("world", "NOTSET");
    	cfg.addDefault("isSpawnSet", false);
    	saveSpawnFile();
    	
    }
    
    
    /**
     * Saves the static cfg field, the same object getConfigFileConfiguration returns; a failed
     * write is only printed.
     */
    public static void saveConfigFile() {
    	try {
			cfg.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public static File getConfigFile() {
    	return config;
    }
    
    public static FileConfiguration getConfigFileConfiguration() {
    	return cfg;
    }
    
    /**
     * A new option needs its addDefault here so the next call writes it into existing files, and
     * the key string must match the one Data reads.
     */
    public static void setDefaultConfigOptions() {
    	FileConfiguration cfg = getConfigFileConfiguration();
    	cfg.options().copyDefaults(true);
    	cfg.options().header("Here you can configure the options for the System.");
    	
    	cfg.addDefault("Messages.JoinMessage", true);
    	cfg.addDefault("Messages.QuitMessage", true);
    	cfg.addDefault("Messages.PlayerJoinMessage", true);
    	cfg.addDefault("Messages.DeathMessage", true);
    	cfg.addDefault("Messages.TeleportToSpawn", true);
    	cfg.addDefault("Messages.UnkownCommand", true);
    	
    	
    	
    	cfg.addDefault("PlayerOptions.MaxHealth", 20.0);
    	cfg.addDefault("PlayerOptions.HealOnJoin", true);
    	cfg.addDefault("PlayerOptions.ClearInventoryOnJoin", false);
    	cfg.addDefault("PlayerOptions.BlockFoodChange", true);
    	cfg.addDefault("PlayerOptions.GameMode", "Survival");
    	cfg.addDefault("PlayerOptions.AutoRespawn", true);
    	cfg.addDefault("PlayerOptions.TeleportToSpawnOnJoin", true);

    	
    	cfg.addDefault("Options.BlockDamage", false);
    	cfg.addDefault("Options.BlockBuildIfNotHasPermissions", true);
    	cfg.addDefault("Options.BlockDestroyBlockIfNotHasPermissions", true);
    	cfg.addDefault("Options.BlockInteractIfNotHasPermissions", false);
    	cfg.addDefault("Options.BlockEnterBed", true);
    	cfg.addDefault("Options.BlockIceForm", true);
    	cfg.addDefault("Options.BlockWeatherChange", false);
    	cfg.addDefault("Options.EnableMotd", true);
    	cfg.addDefault("Options.EnableMaxPlayer", true);
    	cfg.addDefault("Options.EnableChatSystem", true);
    	cfg.addDefault("Options.EnableNametags", true);
    	cfg.addDefault("Options.SendTabStyle", true);
    	// Messages colour-translates the two MOTD lines; the tab texts are stored with their &
    	// codes and %Player% as written.
    	cfg.addDefault("Server.MotdLine1", "&aThis ist the Motd line 1");
    	cfg.addDefault("Server.MotdLine2", "&cThis ist the Motd line 2");
    	cfg.addDefault("Server.TabHeader", "&aWelcome to my Server &6%Player%");
    	cfg.addDefault("Server.TabFooter", "&cWe have fun!");
    	cfg.addDefault("Server.MaxPlayers", 20);
    	
    	// Chat formats carry %Player% and %Message% placeholders and nametags are colour prefixes
    	// only; none of them is expanded in this class.
    	cfg.addDefault("Chat.Owner", "&4Owner &8| &4%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Admin", "&cAdmin &8| &c%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Developer", "&bDeveloper &8| &b%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Presenter", "&5Presenter &8| &5%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Supporter", "&3Supporter &8| &3%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Builder", "&2Builder &8| &2%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.YouTuber", "&fYou&cTuber &8| &f%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Donator", "&6Donator &8| &6%Player% &8>> &7%Message%");
    	cfg.addDefault("Chat.Player", "&aPlayer &8| &a%Player% &8>> &7%Message%");
    	
		cfg.addDefault("Nametag.Owner", "&4Owner &8| &4");
    	cfg.addDefault("Nametag.Admin", "&cAdmin &8| &c");
    	cfg.addDefault("Nametag.Developer", "&bDev &8| &b");
    	cfg.addDefault("Nametag.Presenter", "&5");
    	cfg.addDefault("Nametag.Supporter", "&3Sup &8| &3");
    	cfg.addDefault("Nametag.Builder", "&2Builder &8| &2");
    	cfg.addDefault("Nametag.YouTuber", "&cY&ft &8| &f");
    	cfg.addDefault("Nametag.Donator", "&6");
    	cfg.addDefault("Nametag.Player", "&a");

    	
    	
    	saveConfigFile();
    }
    
    
    /**
     * Messages calls replaceAll on Prefix and each message key during its static initialization,
     * so a key absent from the file with no default registered gives a null string there and class
     * loading fails.
     */
    public static void setDefaultMessages() {
    	FileConfiguration cfg = getMessagesFileConfiguration();
    	cfg.options().copyDefaults(true);
    	cfg.options().header("Here you can edit the Messages and the prefix for the System.");
    	
    	// The default prefix ends with a space, and JoinMessage, QuitMessage, PlayerJoinMessage
    	// and DeathMessage put another space after %Prefix%, so those four show two spaces; the
    	// other texts follow the prefix directly.
    	cfg.addDefault("Prefix", "&8[&6System&8] ");
    	cfg.addDefault("JoinMessage", "%Prefix% &6%Player% &ajoined the game.");
    	cfg.addDefault("QuitMessage", "%Prefix% &6%Player% &cleft the game.");
    	cfg.addDefault("PlayerJoinMessage", "%Prefix% &aWelcome &6%Player%&a to my Server.");
    	cfg.addDefault("DeathMessage", "%Prefix% &6%Player% &cdeath!");
        cfg.addDefault("NoPermission", "%Prefix%&cYou don't have permission.");
        cfg.addDefault("MustBeAPlayer", "%Prefix%&cYou must be a player.");
        cfg.addDefault("SpawnHasCreated", "%Prefix%&aThe Spawn has been successful created.");
        cfg.addDefault("TeleportedToSpawn", "%Prefix%&aYou have been teleported to Spawn!");
        cfg.addDefault("UnkownCommand", "%Prefix%&cThis command is not known. &8(&c%Command%&8)");
        cfg.addDefault("TooFewArguments", "%Prefix%&aUse &6/system help&a for more Informations.");
        cfg.addDefault("ReloadSystem", "%Prefix%&aThe System has been reloaded.");
        cfg.addDefault("BroadcastFormat", "%Prefix%&a%Message%");
        
        
        // The description entries and SystemVersion have no %Prefix% and are not read by Messages.
        cfg.addDefault("SystemHelpDescription", "&aGet Informations for the System.");
        cfg.addDefault("SystemReloadDescription", "&aReload the System.");
        cfg.addDefault("SetSpawnDescription", "&aSet the Serverspawn.");
        cfg.addDefault("SystemVersionDescription", "&aSee the current version of the System.");
        cfg.addDefault("SystemVersion", "&aThe current version of the System is&8: ");
        cfg.addDefault("SpawnDescription", "&aTeleport to the Spawn.");
        cfg.addDefault("BroadcastDescription", "&aSend an Broadcast message.");
        cfg.addDefault("ClearChatDescription", "&aClear the Chat from all Online players.");
        cfg.addDefault("ClearChatMessage", "%Prefix%&aThe Chat was cleaned by &6%Player%&a.");
        
    	
    	saveMessagesFile();
    }
    
    
    public static File getMessagesFile() {
    	return messages;
    }
    
    public  static FileConfiguration getMessagesFileConfiguration() {
    	return mcfg;
    }
    
    public static void saveMessagesFile() {
    	try {
			getMessagesFileConfiguration().save(getMessagesFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
}
