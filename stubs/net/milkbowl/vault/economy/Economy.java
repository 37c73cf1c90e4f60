// Stand-in for the Vault API, which no registry here serves: only what this project calls, not
// the real code.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

// The server's economy, as an economy plug-in offers it through Vault
public interface Economy {

    double getBalance(OfflinePlayer player);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);

    // Shows an amount as the economy writes money
    String format(double amount);
}
