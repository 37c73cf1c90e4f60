/*
 * Keeps each player's record in the players config in step with joins and quits: a first join
 * writes a name-keyed section with default job, balance and working flag, and each quit clears the
 * working flag, with a save after every change.
 */
package me.renmelin.azajobsrevision.events;

import me.renmelin.azajobsrevision.utils.PlayersConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        // Only names without a top-level section get defaults, so returning players keep their job
        // and balance.
        if (!(PlayersConfig.get().contains(player.getName()))){
            PlayersConfig.get().set(player.getName(), null);
            PlayersConfig.get().set(player.getName() + ".current-job", "none");
            // Balance is written as the string "0", not a number.
            PlayersConfig.get().set(player.getName() + ".balance", "0");
            PlayersConfig.get().set(player.getName() + ".is-working", false);
            PlayersConfig.save();
            System.out.println("Created section for " + player.getName() + " inside player.yml");
        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){
        Player player = e.getPlayer();
        // Runs on every quit, so no player stays marked as working while offline.
        PlayersConfig.get().set(player.getName() + ".is-working", false);
        PlayersConfig.save();
    }
}
