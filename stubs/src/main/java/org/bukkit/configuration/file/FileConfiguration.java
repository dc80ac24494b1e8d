// Stand-in for the Bukkit API (not the real one): a configuration kept in a file, with defaults,
// options and a header.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends ConfigurationSection {

	private final Options options = new Options();

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
		defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
	}

	public class Options {

		private boolean copyDefaults;
		private String header;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	protected abstract String saveToString();

	protected abstract void loadFromString(String contents) throws InvalidConfigurationException;

	/** With copyDefaults on, each default that has no value yet is written too. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (String path : defaults.getKeys(true)) {
				if (defaults.getConfigurationSection(path) == null && find(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
		String text = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), (text + saveToString()).getBytes(StandardCharsets.UTF_8));
	}

	/** Replaces the values with those in the file. */
	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
