// Stand-in for the Bukkit API (not the real one): a player's items, by name.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	private final List<String> contents = new ArrayList<>();

	public List<String> getContents() {
		return contents;
	}

	public void clear() {
		contents.clear();
	}
}
