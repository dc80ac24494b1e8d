// Stand-in for the Bukkit API and the server behind it (not the real ones): the server's state and its static entry points.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static JavaPlugin plugin;
	/** Every player that ever joined, by name, so that a player keeps its state across quit and join. */
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final List<Player> online = new ArrayList<>();
	public static final World world = new World("world");
	private static final CommandSender console = new CommandSender("CONSOLE", "*");
	private static final PluginManager pluginManager = new PluginManager();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static final HelpMap helpMap = new HelpMap();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The one loaded world; a null name throws NullPointerException. */
	public static World getWorld(String name) {
		return name.equals(world.getName()) ? world : null;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	public static HelpMap getHelpMap() {
		return helpMap;
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** Runs a command line without its slash: the declared command's executor, else the server's own unknown-command text. */
	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
