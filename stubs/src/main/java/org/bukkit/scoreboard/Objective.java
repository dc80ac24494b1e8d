// Stand-in for the Bukkit API (not the real one): an objective on a scoreboard, which holds nothing here.
package org.bukkit.scoreboard;

public class Objective {
}
