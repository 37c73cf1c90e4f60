/*
 * Handles the admin command that adds a job. A player with the create permission passes a name,
 * payout, tax and interval, and the four values are written under the lowercased name in the job
 * config file, which is then saved. Replies come from the language strings, and the prefix and
 * some of the texts are run through the placeholder replacer. Non-player senders and number errors
 * return false, which in Bukkit makes the server show the command's usage text.
 */
package me.renmelin.azajobsrevision.commands;

import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.PlaceHolder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateJob implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String invalidPermission = LangHolder.CHAT_RESPONSE_INVALID_PERMISSION;
            String creationMaxTax = LangHolder.CHAT_RESPONSE_MAX_TAX;
            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            chatPrefix = PlaceHolder.replacePlaceholders(chatPrefix);
            String creationInvalidUsage = LangHolder.CHAT_RESPONSE_CREATE_INVALID_USAGE;
            creationInvalidUsage = PlaceHolder.replacePlaceholders(creationInvalidUsage);

            // Check for permission
            if (!player.hasPermission("azajobs.admin.create")) {
                player.sendMessage(chatPrefix + invalidPermission);
                return true;
            }

            // Check for invalid usage
            if (args.length == 0) {
                player.sendMessage(chatPrefix + creationInvalidUsage);
                return true;
            }
            // Any call with fewer than four arguments, including none, gets the usage reply;
            // arguments past the fourth are ignored.
            if (args.length < 4) {
                player.sendMessage(chatPrefix + creationInvalidUsage);
                return true;
            }

            try {
                // Store arguments
                String JOB_NAME = args[0].toLowerCase();
                // All three numbers go through Integer.parseInt, so "1.5" or "ten" throws
                // NumberFormatException and lands in the catch below. The tax becomes a float and
                // the interval a long only after parsing.
                int JOB_PAY = Integer.parseInt(args[1]);
                float JOB_TAX = Integer.parseInt(args[2]);
                long JOB_INTERVAL = Integer.parseInt(args[3]);
                // A tax of exactly 100 passes this check; only values above it are refused.
                if (JOB_TAX > 100) {
                    player.sendMessage(chatPrefix + creationMaxTax);
                    return true;
                } else {

                    // Set placeholders
                    PlaceHolder.setPlaceholder("%azajobs_job_created%", JOB_NAME.toLowerCase());
                    // The job name and player name are set before the created message goes through
                    // replacePlaceholders, so the reply can name both.
                    PlaceHolder.setPlaceholder("%azajobs_player_name%", player.getName());
                    PlaceHolder.setPlaceholder("%azajobs_job_exists%", JOB_NAME);
                    String creationJobCreated = LangHolder.CHAT_RESPONSE_CREATE_CREATED;
                    creationJobCreated = PlaceHolder.replacePlaceholders(creationJobCreated);

                    // Send message
                    player.sendMessage(chatPrefix + creationJobCreated);

                    // Create Job
                    JobConfig.get().set(JOB_NAME, null);
                    JobConfig.get().set(JOB_NAME + ".payout" , JOB_PAY);
                    JobConfig.get().set(JOB_NAME + ".tax" , JOB_TAX);
                    JobConfig.get().set(JOB_NAME + ".interval" , JOB_INTERVAL);
                    JobConfig.save();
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
