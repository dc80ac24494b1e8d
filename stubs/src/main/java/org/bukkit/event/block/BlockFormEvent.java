// Stand-in for the Bukkit API (not the real one): ice or snow forms.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockFormEvent extends Event {
}
