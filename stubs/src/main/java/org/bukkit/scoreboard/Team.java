// Stand-in for the Bukkit API (not the real one): a team on a scoreboard; a player is in one team of a board at most.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	private final Set<String> entries = new LinkedHashSet<>();
	private String prefix = "";

	Team(Scoreboard board) {
		this.board = board;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Set<String> getEntries() {
		return entries;
	}

	public void addPlayer(Player player) {
		for (Team team : board.teams.values()) {
			team.entries.remove(player.getName());
		}
		entries.add(player.getName());
	}
}
