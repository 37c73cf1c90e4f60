// Stand-in for the economy plug-in that a server registers with Vault: balances kept in memory
// by player name, for the example and the tests.
package example;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) {
            return new EconomyResponse(false, "Cannot deposit a negative amount");
        }
        balances.merge(player.getName(), amount, Double::sum);
        return new EconomyResponse(true, null);
    }

    @Override
    public String format(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
