// Stand-in for the Minecraft server's scheduler: sync tasks run on the ticks they are due.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

	private final CraftServer server;
	private final List<Task> tasks = new ArrayList<Task>();
	private int nextId = 1;
	private long currentTick;

	private static class Task implements BukkitTask {
		int id;
		Plugin plugin;
		Runnable runnable;
		long nextRun;
		long period;
	}

	CraftScheduler(CraftServer server) {
		this.server = server;
	}

	private Task add(Plugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task();
		t.id = nextId++;
		t.plugin = plugin;
		t.runnable = runnable;
		t.nextRun = currentTick + Math.max(delay, 0);
		t.period = period;
		tasks.add(t);
		return t;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0).id;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, period).id;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0);
	}

	public void cancelTask(int taskId) {
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.id == taskId) {
				tasks.remove(t);
			}
		}
	}

	void cancelTasks(Plugin plugin) {
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.plugin == plugin) {
				tasks.remove(t);
			}
		}
	}

	/** One tick: the tasks due by now run in id order; a task scheduled during the tick waits for the next. */
	void tick() {
		currentTick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (!tasks.contains(t) || t.nextRun > currentTick) {
				continue;
			}
			if (t.period > 0) {
				t.nextRun = currentTick + t.period;
			} else {
				tasks.remove(t);
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				server.error("Task #" + t.id + " generated an exception", e);
			}
		}
	}
}
