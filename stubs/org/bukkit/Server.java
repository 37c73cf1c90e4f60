// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

// The server's part in one place: it loads the plug-in that plugin.yml on the classpath names,
// lets players join and quit, hands typed commands to their executors and runs scheduled tasks
// as it ticks, 20 ticks a second. Every message to a player or the console is printed to out
// with the receiver's name.
public class Server {

    public PrintStream out = System.out;

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<Timer> timers = new ArrayList<>();
    private final Sender console = new Sender("CONSOLE");
    private long currentTick = 0;

    // The plug-in's data folder will be plugins/<name> inside folder
    public Server(File folder) {
        this.folder = folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    // Returns null for a player who is not online
    public Player getPlayer(String name) {
        return players.get(name);
    }

    // Creates the main class that plugin.yml names, gives it its data folder and commands, and
    // enables it
    @SuppressWarnings("unchecked")
    public void loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> entry : declared.entrySet()) {
            commands.put(entry.getKey(), new PluginCommand(entry.getValue().get("usage")));
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name), commands);
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
    }

    // An op holds every permission, another player none
    public void op(String name) {
        ops.add(name);
    }

    public void join(String name) {
        Player player = new OnlinePlayer(name);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(String name) {
        // Removed before the event here; in Bukkit the quitting player is still online while
        // PlayerQuitEvent runs.
        pluginManager.callEvent(new PlayerQuitEvent(players.remove(name)));
    }

    // A line such as "/createjob miner 50 20 5": an executor that returns false gets the
    // command's usage sent, and one that throws gets the server's error message
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        String label = words[0].toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    // Lets ticks pass, running each task when it is due
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Timer timer : new ArrayList<>(timers)) {
                if (timer.next == currentTick) {
                    timer.next += timer.period;
                    timer.task.run();
                }
            }
        }
    }

    // Runs the task after delay ticks (the next tick at the soonest), then every period ticks
    public BukkitTask schedule(Runnable task, long delay, long period) {
        Timer timer = new Timer(task, currentTick + Math.max(1, delay), Math.max(1, period));
        timers.add(timer);
        return timer;
    }

    private class Timer implements BukkitTask {
        final Runnable task;
        long next;
        final long period;

        Timer(Runnable task, long next, long period) {
            this.task = task;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            timers.remove(this);
        }
    }

    private class Sender implements CommandSender {
        private final String name;

        Sender(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            out.println(name + ": " + message);
        }

        // The console holds every permission
        @Override
        public boolean hasPermission(String permission) {
            // Non-ops hold no permission here, while Bukkit grants any permission whose default is
            // true to every player.
            return this == console || ops.contains(name);
        }
    }

    private class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(String name) {
            super(name);
        }

        @Override
        public Server getServer() {
            return Server.this;
        }
    }
}
