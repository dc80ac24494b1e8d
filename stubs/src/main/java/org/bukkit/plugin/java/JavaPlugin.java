// Stand-in for the Bukkit API (not the real one): a plugin as the server loads it from the plugin.yml on the classpath.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/** Reads plugin.yml and creates its main class, with a command for each one it declares. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().<Map<?, ?>>load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		for (Object name : description.getCommands().keySet()) {
			plugin.commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** plugins/NAME/config.yml, loaded once, with the plugin's own config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File("plugins/" + description.getName(), "config.yml"));
			Map<?, ?> defaults = new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml"));
			if (defaults != null) {
				for (Map.Entry<?, ?> entry : defaults.entrySet()) {
					config.addDefault(entry.getKey().toString(), entry.getValue());
				}
			}
		}
		return config;
	}
}
