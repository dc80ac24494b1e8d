// Stand-in for the Bukkit API (not the real one): what plugin.yml says.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

	private final Map<?, ?> yml;

	public PluginDescriptionFile(Map<?, ?> yml) {
		this.yml = yml;
	}

	public String getName() {
		// A missing key gives the text "null" here, while Bukkit rejects such a plugin.yml when
		// loading it.
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	/** "author" first, then the list under "authors". */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yml.get("author") != null) {
			authors.add(String.valueOf(yml.get("author")));
		}
		if (yml.get("authors") instanceof List) {
			for (Object author : (List<?>) yml.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		return authors;
	}

	public Map<?, ?> getCommands() {
		return yml.get("commands") instanceof Map ? (Map<?, ?>) yml.get("commands") : Collections.emptyMap();
	}
}
