// Stand-in for the Bukkit API (not the real one): a scoreboard with its objectives and teams.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new HashMap<>();
	final Map<String, Team> teams = new LinkedHashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		objectives.put(name, new Objective());
		return objectives.get(name);
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		teams.put(name, new Team(this));
		return teams.get(name);
	}
}
