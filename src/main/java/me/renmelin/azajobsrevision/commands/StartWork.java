/*
 * Starts paying a player for their current job. After checks on the players and job configs, a
 * repeating Bukkit task deposits the taxed payout through Vault each interval. The task shares the
 * player's is-working flag in the players config with the rest of the plugin: this command sets
 * it, and once anything clears it, as GetJob does, the next run removes the player from isPaying
 * and cancels the task. isPaying blocks a second start only after a first deposit has succeeded.
 */
package me.renmelin.azajobsrevision.commands;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.renmelin.azajobsrevision.AzaJobsRevision;
import me.renmelin.azajobsrevision.utils.JobConfig;
import me.renmelin.azajobsrevision.utils.LangHolder;
import me.renmelin.azajobsrevision.utils.MainConfig;
import me.renmelin.azajobsrevision.utils.PlaceHolder;
import me.renmelin.azajobsrevision.utils.PlayersConfig;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class StartWork implements CommandExecutor {
    /**
     * isPaying holds the names of the players being paid; paymentTask is one field shared
     * by every player.
     */
    private static final Set<String> isPaying = new HashSet<>();
    private static BukkitTask paymentTask = null;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String JOB_NAME = PlayersConfig.get().getString(player.getName() + ".current-job");

            String chatPrefix = LangHolder.CHAT_RESPONSE_PREFIX;
            chatPrefix = PlaceHolder.replacePlaceholders(chatPrefix);
            // A player's name stays here from the first payment until the payments stop.
            if (isPaying.contains(player.getName())) {
                player.sendMessage(chatPrefix + "You are already working!");
                return true;
            }
            String chatResponsePlayerUnemployed = LangHolder.CHAT_RESPONSE_PLAYER_UNEMPLOYED;
            chatResponsePlayerUnemployed = PlaceHolder.replacePlaceholders(chatResponsePlayerUnemployed);
            // With no current-job key, the command ends without a reply.
            if (JOB_NAME == null) {
                return true;
            }
            if (JOB_NAME.equalsIgnoreCase("none")) {
                player.sendMessage(chatPrefix + chatResponsePlayerUnemployed);
                return true;
            }
            List<String> payoutDisplay = MainConfig.get().getStringList("payout-message");
            Economy econ = AzaJobsRevision.getEconomy();
            String playersJob = PlayersConfig.get().getString(player.getName() + ".current-job");

            if (playersJob == null) {
                return true;
            }
            // The default of true means a player whose entry lacks the is-working key is turned
            // away without a reply, just like one who is already working. GetJob writes false
            // there when a job is taken.
            if (PlayersConfig.get().getBoolean(player.getName() + ".is-working", true)) {
                return true;
            }
            double JOB_PAYOUT = JobConfig.get().getDouble(playersJob + ".payout");
            float JOB_TAX = JobConfig.get().getInt(playersJob + ".tax");
            long JOB_INTERVAL = JobConfig.get().getInt(playersJob + ".interval");

            // Tax is stored as a percentage of the payout
            float maxTax = 100;
            // Since the maximum is 100, percentage equals the stored tax. With payout 100 and tax
            // 10, percentage is 10, taxedAmount is 10, and the player gets 90 each run.
            float percentage = (JOB_TAX / maxTax) * 100;
            float taxedAmount = (float) (JOB_PAYOUT * (percentage / 100));

            JOB_PAYOUT -= taxedAmount;
            // A tax of 100 percent or more leaves nothing to pay, so no task is started.
            if (JOB_PAYOUT <= 0 || percentage >= maxTax) {
                return true;
            }

            // The flag is set and saved before the task starts, so the check in the first run sees
            // true.
            PlayersConfig.get().set(player.getName() + ".is-working", true);
            PlayersConfig.save();
            PlayersConfig.reload();
            double finalPlayersPay = JOB_PAYOUT;

            // Pays the player every interval (in seconds, converted to ticks) until the working
            // flag is cleared, as on quitting
            paymentTask = new BukkitRunnable() {
                @Override
                public void run() {
                    if (!PlayersConfig.get().getBoolean(player.getName() + ".is-working")) {
                        isPaying.remove(player.getName());
                        cancel();
                        return;
                    }
                    // The deposit uses the net pay captured when the task started, so later edits
                    // to the job config do not change a running task.
                    EconomyResponse response = econ.depositPlayer(player, finalPlayersPay);
                    if (response.transactionSuccess()) {
                        for (String payoutMessage : payoutDisplay) {
                            player.sendMessage(payoutMessage
                                    .replace("%azajobs_player_job_payout%", econ.format(finalPlayersPay))
                                    .replace("%azajobs_player_job_tax%", econ.format(taxedAmount))
                                    .replace("%azajobs_player_job_tax_percentage%", String.valueOf(percentage))
                                    .replace("%azajobs_player_name%", player.getName())
                                    .replace("%azajobs_player_current_job%", playersJob));
                        }
                        // overall-pay adds up net payments: after two runs at 90 it reads 180.
                        double overallPay = PlayersConfig.get().getDouble(player.getName() + ".overall-pay");
                        // The name enters isPaying only after a successful deposit, and only then
                        // is a repeated start turned away.
                        isPaying.add(player.getName());

                        // The balance is saved as the economy's formatted string, not as a number.
                        PlayersConfig.get().set(player.getName() + ".balance", econ.format(econ.getBalance(player)));
                        PlayersConfig.get().set(player.getName() + ".overall-pay", overallPay + finalPlayersPay);
                        PlayersConfig.save();

                    } else {
                        // A failed deposit leaves the flag and overall-pay untouched, and the task
                        // keeps running, trying again next interval.
                        player.sendMessage("Error: " + response.errorMessage);
                    }
                }
            }.runTaskTimer(player.getServer().getPluginManager().getPlugin("AzaJobsRevision"), 0L, JOB_INTERVAL * 20L);
        }
        // Non-player senders also get true here, so the server shows no usage text.
        return true;
    }
}
