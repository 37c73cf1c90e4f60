/*
 * Reloads one of the three config files, chosen by a flag: -players, -jobs or -config. Unlike the
 * other commands here, it accepts any sender, including the console, and checks only the reload
 * permission. Every path returns true, so the server never adds its usage text.
 */
package me.renmelin.azajobsrevision.commands;

import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.MainConfig;
import me.renmelin.azajobsrevision.utils.PlayersConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadConfig implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
        String invalidPermission = LangHolder.CHAT_RESPONSE_INVALID_PERMISSION;

        if (!sender.hasPermission("azajobs.admin.reload")) {
            sender.sendMessage(chatPrefix + invalidPermission);
            return true;
        }

        if (args.length < 1) {
            sender.sendMessage(chatPrefix + " Pick a config to reload! (-players, -jobs, -config)");
            return true;
        }
        String configSelected = args[0];

        // Lowercasing lets "-JOBS" reach the jobs case. An unknown flag matches no case and falls
        // through to the check below.
        switch (configSelected.toLowerCase()) {
            case "-players":
                PlayersConfig.reload();
                sender.sendMessage(chatPrefix + "players config reloaded");
                break;
            case "-jobs":
                JobConfig.reload();
                sender.sendMessage(chatPrefix + "jobs config reloaded");
                break;
            case "-config":
                MainConfig.reload();
                sender.sendMessage(chatPrefix + "config reloaded");
                break;
        }


        // The same three flags are tested again, ignoring case, only to decide whether to send the
        // not-found reply; a known flag was already handled by the switch.
        if (configSelected.equalsIgnoreCase("-players") || configSelected.equalsIgnoreCase("-jobs") || configSelected.equalsIgnoreCase("-config")) {
            return true;
        } else {
            sender.sendMessage(chatPrefix + "config wasn't found!");
            return true;
        }
    }
}
