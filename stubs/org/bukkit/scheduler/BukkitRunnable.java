// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private BukkitTask task;

    // Runs this task after delay ticks, then every period ticks, on the plug-in's server
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        task = plugin.getServer().schedule(this, delay, period);
        return task;
    }

    // Stops the runs that runTaskTimer scheduled
    public void cancel() {
        // Unscheduled: NullPointerException here, IllegalStateException in Bukkit.
        task.cancel();
    }
}
