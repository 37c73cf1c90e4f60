/*
 * Handles the admin command that changes one value of an existing job. The arguments are a job
 * name, one of the flags -pay, -tax or -interval, and a whole number. After the permission,
 * argument count and flag are checked, the name is looked up in the job config. The matching key
 * is then overwritten, the file saved and reloaded, and the edited reply sent. Placeholders for
 * the player and job are set before the reply texts are built, so both texts can name the job.
 */
package me.renmelin.azajobsrevision.commands;

import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.PlaceHolder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EditJob implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            chatPrefix = PlaceHolder.replacePlaceholders(chatPrefix);
            String editInvalidUsage = LangHolder.CHAT_RESPONSE_EDIT_INVALID_USAGE;
            editInvalidUsage = PlaceHolder.replacePlaceholders(editInvalidUsage);
            String invalidPermission = LangHolder.CHAT_RESPONSE_INVALID_PERMISSION;
            String editMaxTax = LangHolder.CHAT_RESPONSE_MAX_TAX;

            if (!player.hasPermission("azajobs.admin.edit")) {
                player.sendMessage(chatPrefix + invalidPermission);
                return true;
            }

            if (args.length == 0) {
                player.sendMessage(chatPrefix + editInvalidUsage);
                return true;
            }


            String JOB_NAME = args[0].toLowerCase();
            String JOB_PAY = "-pay";
            String JOB_TAX = "-tax";
            String JOB_INTERVAL = "-interval";
            // Fewer than three arguments gets the usage reply, even when a job name is given.
            if (args.length < 3) {
                player.sendMessage(chatPrefix + editInvalidUsage);
                return true;
            }
            String VALUE = args[2];
            if (VALUE == null){
                return true;
            }
            // The flag is compared ignoring case, so "-TAX" works. Any other word in the second
            // place gets the usage reply before the job is looked up.
            if (!args[1].equalsIgnoreCase(JOB_PAY) && !args[1].equalsIgnoreCase(JOB_TAX) && !args[1].equalsIgnoreCase(JOB_INTERVAL)) {
                player.sendMessage(chatPrefix + editInvalidUsage);
                return true;
            }


            PlaceHolder.setPlaceholder("%azajobs_player_name%", player.getName());
            PlaceHolder.setPlaceholder("%azajobs_job_updated%", JOB_NAME);
            PlaceHolder.setPlaceholder("%azajobs_job_exists%", JOB_NAME);
            String editJobDontExists = LangHolder.CHAT_RESPONSE_EDIT_DONT_EXIST;
            editJobDontExists = PlaceHolder.replacePlaceholders(editJobDontExists);
            String editJobEdited = LangHolder.CHAT_RESPONSE_EDIT_EDITED;
            editJobEdited = PlaceHolder.replacePlaceholders(editJobEdited);

            try {
                // A missing job gets its reply and a return of false, so Bukkit also shows the
                // command's usage text.
                if (!JobConfig.get().contains(JOB_NAME.toLowerCase())) {
                    player.sendMessage(chatPrefix + editJobDontExists);
                    return false;
                } else {
                    // The tax value is parsed here to refuse values above 100 before anything is
                    // written. With "miner -tax 150" nothing changes, while "-tax 100" is stored.
                    if (args[1].equalsIgnoreCase(JOB_TAX) && Integer.parseInt(VALUE) > 100) {
                        player.sendMessage(chatPrefix + " " + editMaxTax);
                        return true;
                    }
                    if (args[1].equalsIgnoreCase(JOB_PAY)) {
                        // Each of the three keys is stored as an int. A non-numeric value throws
                        // at this parse, before the save, and is handled by the catch.
                        JobConfig.get().set(JOB_NAME + ".payout", Integer.parseInt(VALUE));
                        JobConfig.save();
                        JobConfig.reload();
                        player.sendMessage(chatPrefix + editJobEdited);
                        return true;
                    } else if (args[1].equalsIgnoreCase(JOB_TAX)) {
                        JobConfig.get().set(JOB_NAME + ".tax", Integer.parseInt(VALUE));
                        JobConfig.save();
                        JobConfig.reload();
                        player.sendMessage(chatPrefix + editJobEdited);
                        return true;
                    } else if (args[1].equalsIgnoreCase(JOB_INTERVAL)) {
                        JobConfig.get().set(JOB_NAME + ".interval", Integer.parseInt(VALUE));
                        JobConfig.save();
                        JobConfig.reload();
                        player.sendMessage(chatPrefix + editJobEdited);
                        return true;
                    }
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
