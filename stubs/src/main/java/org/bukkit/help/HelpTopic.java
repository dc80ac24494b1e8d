// Stand-in for the Bukkit API (not the real one): the help of one command.
package org.bukkit.help;

public class HelpTopic {
}
