// Stand-in for the Bukkit API (not the real one): damage dealt by entity.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
}
