// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.command;

public class Command {

    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
