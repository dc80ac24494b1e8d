// Stand-in for the Bukkit API (not the real one): a player's food level changes.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
