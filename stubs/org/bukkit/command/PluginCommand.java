// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.command;

public class PluginCommand extends Command {

    /**
     * Bukkit defaults it to the owning plugin; here it stays null.
     */
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
