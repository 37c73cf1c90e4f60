/*
 * Enables the plug-in: saves the bundled default config, loads the three YAML stores, takes the
 * economy from the services manager, then binds each command name to its executor and registers
 * the join listener. The economy sits in a static field, so command classes reach it through
 * getEconomy without holding the plug-in.
 */
package me.renmelin.azajobsrevision;

import me.renmelin.azajobsrevision.commands.CreateJob;
import me.renmelin.azajobsrevision.commands.DeleteJob;
import me.renmelin.azajobsrevision.commands.EditJob;
import me.renmelin.azajobsrevision.commands.GetJob;
import me.renmelin.azajobsrevision.commands.MyJob;
import me.renmelin.azajobsrevision.commands.ReloadConfig;
import me.renmelin.azajobsrevision.commands.StartWork;
import me.renmelin.azajobsrevision.events.PlayerJoin;
import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.MainConfig;
import me.renmelin.azajobsrevision.utils.PlayersConfig;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: sets up the configs, the economy, the commands and the listener.
 */
public class AzaJobsRevision extends JavaPlugin {

    private static Economy economy;

    @Override
    public void onEnable() {
        // This runs before MainConfig.setup. Setup saves an empty config.yml when none exists, and
        // after that the defaults would never be copied.
        saveDefaultConfig();
        MainConfig.setup(getDataFolder());
        JobConfig.setup(getDataFolder());
        PlayersConfig.setup(getDataFolder());

        // Vault hands the server's economy to plug-ins through the services manager
        economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();

        // Each name must be declared in plugin.yml, because the server builds its command table
        // from that file.
        getCommand("createjob").setExecutor(new CreateJob());
        getCommand("deletejob").setExecutor(new DeleteJob());
        getCommand("editjob").setExecutor(new EditJob());
        getCommand("getjob").setExecutor(new GetJob());
        getCommand("myjob").setExecutor(new MyJob());
        getCommand("startwork").setExecutor(new StartWork());
        getCommand("reloadconfig").setExecutor(new ReloadConfig());
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Economy getEconomy() {
        return economy;
    }
}
