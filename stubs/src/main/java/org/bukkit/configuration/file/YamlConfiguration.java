// Stand-in for the Bukkit API (not the real one): a configuration read and written as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			configuration.load(file);
		} catch (FileNotFoundException e) {
		} catch (IOException | InvalidConfigurationException e) {
			// Bukkit logs this to the server logger; the stub prints a stack trace.
			e.printStackTrace();
		}
		return configuration;
	}

	@Override
	protected String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return map.isEmpty() ? "" : new Yaml(options).dump(map);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void loadFromString(String contents) throws InvalidConfigurationException {
		Object values;
		try {
			values = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (values != null && !(values instanceof Map)) {
			throw new InvalidConfigurationException(new IllegalArgumentException("not a map of keys and values"));
		}
		// Unlike Bukkit, no header is read back into the options.
		map.clear();
		if (values != null) {
			map.putAll((Map<String, Object>) values);
		}
	}
}
