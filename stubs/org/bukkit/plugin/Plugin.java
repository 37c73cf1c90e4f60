// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();
}
