// Stand-in for the Bukkit API (not the real one): a player takes damage.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
