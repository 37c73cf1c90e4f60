/*
 * Tells a player which job they hold, read from the current-job key under their name in the
 * players config. The player name and job are set as placeholders before the two reply texts are
 * built, so either text can include them. The value "none", in any case, counts as unemployed; any
 * other value gets the employed reply.
 */
package me.renmelin.azajobsrevision.commands;

import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.PlaceHolder;
import me.renmelin.azajobsrevision.utils.PlayersConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MyJob implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String JOB_NAME = PlayersConfig.get().getString(player.getName() + ".current-job");

            PlaceHolder.setPlaceholder("%azajobs_player_name%", player.getName());
            PlaceHolder.setPlaceholder("%azajobs_player_current_job%", JOB_NAME);

            String playerUnemployed = LangHolder.CHAT_RESPONSE_PLAYER_UNEMPLOYED;
            playerUnemployed = PlaceHolder.replacePlaceholders(playerUnemployed);
            String playerEmployed = LangHolder.CHAT_RESPONSE_PLAYER_JOB;
            playerEmployed = PlaceHolder.replacePlaceholders(playerEmployed);
            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            chatPrefix = PlaceHolder.replacePlaceholders(chatPrefix);

            // A player with no current-job entry, such as one who never took a job, gets no reply
            // at all.
            if (JOB_NAME == null) {
                return true;
            } else {
                if (JOB_NAME.equalsIgnoreCase("none")) {
                    player.sendMessage(chatPrefix + playerUnemployed);
                    return true;
                } else {
                    player.sendMessage(chatPrefix + playerEmployed);
                    return true;
                }
            }
        }
        return false;
    }
}
