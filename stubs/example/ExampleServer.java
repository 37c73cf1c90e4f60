// The start: a short example that plays the Minecraft server with the stand-ins of stubs/. It is
// no part of the plug-in. It makes the server in the current folder, registers the economy, loads
// the plug-in and reads lines from standard input until it ends:
//   join NAME, op NAME, quit NAME, NAME /command args (a player types it),
//   /command args (the console types it), wait SECONDS (time passes).
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.getServicesManager().register(Economy.class, new MemoryEconomy());
        server.loadPlugin();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            handle(server, line.trim());
        }
    }

    // Carries out one line of the input
    public static void handle(Server server, String line) {
        String[] words = line.split(" +", 2);
        if (line.startsWith("/")) {
            server.dispatch(server.getConsoleSender(), line);
        } else if (words.length < 2) {
            System.out.println("Type join NAME, op NAME, quit NAME, NAME /command, /command or wait SECONDS");
        } else if (words[0].equals("join")) {
            server.join(words[1]);
        } else if (words[0].equals("op")) {
            server.op(words[1]);
        } else if (words[0].equals("quit") && server.getPlayer(words[1]) != null) {
            server.quit(words[1]);
        } else if (words[0].equals("wait") && words[1].matches("\\d+")) {
            server.tick(Long.parseLong(words[1]) * 20);
        } else if (server.getPlayer(words[0]) != null && words[1].startsWith("/")) {
            server.dispatch(server.getPlayer(words[0]), words[1]);
        } else {
            System.out.println("Not understood, or the player is not online: " + line);
        }
    }
}
