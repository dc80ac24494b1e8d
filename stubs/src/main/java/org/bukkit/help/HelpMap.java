// Stand-in for the Bukkit API (not the real one): the server's help, one topic for each command that plugin.yml declares.
package org.bukkit.help;

import org.bukkit.Bukkit;

public class HelpMap {

	/** The topic of "/name", or null for a command the server does not know. */
	public HelpTopic getHelpTopic(String topicName) {
		return topicName.startsWith("/") && Bukkit.plugin.getCommand(topicName.substring(1)) != null ? new HelpTopic() : null;
	}
}
