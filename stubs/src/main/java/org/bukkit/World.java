// Stand-in for the Bukkit API (not the real one): a loaded world with its name and spawn point.
package org.bukkit;

public class World {

	private final String name;
	public final Location spawn;

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0, 64, 0, 0, 0);
	}

	public String getName() {
		return name;
	}
}
