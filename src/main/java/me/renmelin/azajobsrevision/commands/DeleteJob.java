/*
 * Handles the admin command that removes a job. A player with the delete permission names a job,
 * and if the job config holds that lowercased name, its entry is cleared and the file saved. Only
 * the deleted reply is passed through the placeholder replacer, after the job and player names are
 * set. Non-player senders get false.
 */
package me.renmelin.azajobsrevision.commands;

import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.PlaceHolder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteJob implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            String invalidPermission = LangHolder.CHAT_RESPONSE_INVALID_PERMISSION;
            String deleteInvalidUsage = LangHolder.CHAT_RESPONSE_DELETE_INVALID_USAGE;
            String deleteJobDontExists = LangHolder.CHAT_RESPONSE_DELETE_DONT_EXIST;
            String deleteJobDeleted = LangHolder.CHAT_RESPONSE_DELETE_DELETED;

            // check for permission
            if (!player.hasPermission("azajobs.admin.delete")) {
                player.sendMessage(chatPrefix + invalidPermission);
                return true;
            }

            // check for invalid usage
            if (args.length == 0) {
                player.sendMessage(chatPrefix + deleteInvalidUsage);
                return true;
            }

            try {
                // Store arguments
                String JOB_NAME = args[0].toLowerCase();

                // Check that the job exists
                if (JobConfig.get().contains(JOB_NAME)) {

                    // Set placeholders
                    PlaceHolder.setPlaceholder("%azajobs_job_deleted%", JOB_NAME.toLowerCase());
                    PlaceHolder.setPlaceholder("%azajobs_player_name%", player.getName());
                    PlaceHolder.setPlaceholder("%azajobs_job_exists%", JOB_NAME);

                    // The reply is sent before the entry is removed and the file saved.
                    player.sendMessage(chatPrefix + PlaceHolder.replacePlaceholders(deleteJobDeleted));
                    // Delete Job
                    JobConfig.get().set(JOB_NAME, null);
                    JobConfig.get().set(JOB_NAME + ".payout", null);
                    JobConfig.get().set(JOB_NAME + ".interval", null);
                    JobConfig.get().set(JOB_NAME + ".tax", null);
                    JobConfig.save();
                    return true;
                } else {
                    player.sendMessage(chatPrefix + deleteJobDontExists);
                    return true;
                }
            } catch (NumberFormatException nfe) {
                player.sendMessage(chatPrefix + " §cNumberFormat Exception: number can't be a letter!");
                System.out.println("NumberFormat Exception: number can't be a letter!");
                return false;
            }
        }
        return false;
    }
}
