// Stand-in for the Bukkit API (not the real one): a task on the server's tick scheduler, which runs
// only as the console's tick verb advances the ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long currentTick;
	private long due, period;

	public void runTaskLater(JavaPlugin plugin, long delay) {
		due = currentTick + Math.max(delay, 1);
		tasks.add(this);
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		runTaskLater(plugin, delay);
	}

	/** Advances the server by the given ticks, running each task when it is due. */
	public static void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (task.due == currentTick) {
					task.run();
					if (task.period > 0) {
						task.due += task.period;
					} else {
						tasks.remove(task);
					}
				}
			}
		}
	}
}
