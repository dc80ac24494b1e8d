// Stand-in for the Bukkit API (not the real one): damage dealt by block.
package org.bukkit.event.entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {
}
