// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.command;

public interface CommandExecutor {

    // Returns false when the command was misused, so the server sends its usage
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
