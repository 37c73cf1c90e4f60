/*
 * Lets a player pick a job, list the jobs, or quit working. If the player's is-working flag is set
 * in the players config, only that flag is cleared. Otherwise, no argument prints the main
 * config's job-list lines, and a name found in the job config becomes the player's current job.
 * Taking a job rebuilds the player's entry with the job, the Vault balance and a false working
 * flag, which StartWork checks before paying.
 */
package me.renmelin.azajobsrevision.commands;

import java.util.List;

import me.renmelin.azajobsrevision.AzaJobsRevision;
import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.MainConfig;
import me.renmelin.azajobsrevision.utils.PlaceHolder;
import me.renmelin.azajobsrevision.utils.PlayersConfig;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetJob implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            Economy econ = AzaJobsRevision.getEconomy();
            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            String playerNewJob = LangHolder.CHAT_RESPONSE_PLAYER_NEW_JOB;
            String playerJobDontExist = LangHolder.CHAT_RESPONSE_PLAYER_JOB_DONT_EXIST;
            List<String> jobList = MainConfig.get().getStringList("job-list");
            boolean isWorking =PlayersConfig.get().getBoolean(player.getName() + ".is-working");

            // While a player is marked as working, any use of this command only clears and saves
            // that flag, which stops the payments, and does not change the job.
            if (isWorking) {
                PlayersConfig.get().set(player.getName() + ".is-working", false);
                PlayersConfig.save();
                player.sendMessage(chatPrefix + LangHolder.CHAT_RESPONSE_PLAYER_QUIT_JOB);
                return true;
            }

            // The job-list lines are sent as written, without the prefix or placeholder
            // replacement.
            if (args.length == 0) {
                for (String jobLine : jobList) {
                    player.sendMessage(jobLine);
                }
                return true;
            }

            String JOB_NAME = args[0].toLowerCase();

            // The lowercased name matches how CreateJob stores jobs.
            if (!JobConfig.get().contains(JOB_NAME.toLowerCase())) {
                player.sendMessage(chatPrefix + playerJobDontExist);
                return true;
            }

            PlaceHolder.setPlaceholder("%azajobs_player_name%", player.getName());
            PlaceHolder.setPlaceholder("%azajobs_job_exists%", JOB_NAME);
            player.sendMessage(chatPrefix + PlaceHolder.replacePlaceholders(playerNewJob));
            // Clearing the player's section first drops earlier keys such as overall-pay, so each
            // new job starts a fresh entry keyed by the player's name.
            PlayersConfig.get().set(player.getName(), null);
            PlayersConfig.get().set(player.getName() + ".current-job", JOB_NAME.toLowerCase());
            // The balance is read from the Vault economy at the moment the job is taken.
            PlayersConfig.get().set(player.getName() + ".balance", econ.getBalance(player));
            PlayersConfig.get().set(player.getName() + ".is-working", false);
            PlayersConfig.save();
            return true;
        }
        // Non-player senders get false, so Bukkit shows the usage text.
        return false;
    }
}
