// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.scheduler;

// A task that the server runs on its timer
public interface BukkitTask {

    void cancel();
}
