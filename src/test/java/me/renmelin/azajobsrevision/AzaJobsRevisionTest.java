/*
 * Drives the plug-in end to end through the example's line handler. Each test gets a new server in
 * a temporary folder, with a MemoryEconomy registered before the plug-in loads. Each test then
 * checks two things: the chat captured from server.out, and the YAML files reread from disk. The
 * config classes are static, so each load calls their setup again and points them at the new
 * folder.
 */
package me.renmelin.azajobsrevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import example.ExampleServer;
import example.MemoryEconomy;

import me.renmelin.azajobsrevision.utils.PlayersConfig;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in on the stand-in server, loaded from plugin.yml as the example loads it.
 */
class AzaJobsRevisionTest {

    @TempDir
    File folder;
    private Server server;
    private File dataFolder;
    private final MemoryEconomy economy = new MemoryEconomy();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        start(folder);
    }

    private void start(File serverFolder) throws Exception {
        server = new Server(serverFolder);
        server.out = new PrintStream(output, true);
        // This must come before loadPlugin, because onEnable looks up the economy while enabling.
        server.getServicesManager().register(Economy.class, economy);
        // The path matches the plugins/<name> folder that the server gives the plug-in, with the
        // name taken from plugin.yml.
        dataFolder = new File(serverFolder, "plugins/AzaJobsRevision");
        server.loadPlugin();
    }

    // Carries out the lines as the example does; returns what the server sent meanwhile
    private String run(String... lines) {
        // The reset leaves only the output of these lines in the returned text.
        output.reset();
        for (String line : lines) {
            ExampleServer.handle(server, line);
        }
        return output.toString();
    }

    private YamlConfiguration data(String name) {
        // The file is read from disk, so assertions see only what the plug-in saved and not its
        // in-memory state.
        return YamlConfiguration.loadConfiguration(new File(dataFolder, name));
    }

    @Test
    void enablingWritesTheThreeConfigs() {
        assertEquals("[AzaJobs] ", data("config.yml").getString("chat.response.prefix"));
        assertTrue(new File(dataFolder, "jobs.yml").exists());
        assertTrue(new File(dataFolder, "player.yml").exists());
    }

    @Test
    void joinSetsDefaultsOnceAndQuitSavesNotWorking() {
        run("join ann");
        assertEquals("none", data("player.yml").getString("ann.current-job"));
        assertFalse(data("player.yml").getBoolean("ann.is-working", true));

        // These values are set only in memory. The quit must save is-working as false, and the
        // rejoin must keep the existing job rather than reset it to none.
        PlayersConfig.get().set("ann.current-job", "miner");
        PlayersConfig.get().set("ann.is-working", true);
        run("quit ann");
        assertFalse(data("player.yml").getBoolean("ann.is-working", true));
        run("join ann");
        assertEquals("miner", data("player.yml").getString("ann.current-job"));
    }

    @Test
    void createJobWritesTheJob() {
        // The name Miner is stored under the lower-case key miner.
        assertTrue(run("op ann", "join ann", "ann /createjob Miner 50 20 5").contains("ann: [AzaJobs] Created the job miner."));
        YamlConfiguration jobs = data("jobs.yml");
        assertEquals(50, jobs.getInt("miner.payout"));
        assertEquals(20, jobs.getInt("miner.tax"));
        assertEquals(5, jobs.getInt("miner.interval"));
    }

    @Test
    void createJobRefusalsWriteNothing() {
        run("op ann", "join ann", "join bob");
        // bob is not an op, so he holds no permission.
        assertTrue(run("bob /createjob miner 50 20 5").contains("bob: [AzaJobs] You don't have permission to do that."));
        assertTrue(run("ann /createjob miner 50 101 5").contains("The tax can't be over 100."));
        // The payout is "5O", with a letter O, so it fails to parse as a number.
        assertTrue(run("ann /createjob miner 5O 20 5").contains("NumberFormat Exception"));
        // With a missing argument the executor returns false, and the server sends the usage.
        assertTrue(run("ann /createjob miner 50 20").contains("Type /createjob"));
        assertFalse(data("jobs.yml").contains("miner"));
    }

    @Test
    void deleteJobRemovesTheJob() {
        run("op ann", "join ann", "ann /createjob Miner 50 20 5");
        assertTrue(run("ann /deletejob Miner").contains("ann: [AzaJobs] Deleted the job miner."));
        assertFalse(data("jobs.yml").contains("miner"));
        assertTrue(run("ann /deletejob miner").contains("That job doesn't exist."));
    }

    @Test
    void editJobChangesOneField() {
        // The farmer job is made and edited so that jobs.yml holds more than one job.
        run("op ann", "join ann", "ann /createjob miner 50 20 5", "ann /createjob farmer 9 0 1", "ann /editjob farmer -pay 10");
        assertTrue(run("ann /editjob miner -pay 80").contains("Edited the job miner."));
        assertTrue(run("ann /editjob baker -pay 80").contains("The job baker doesn't exist."));
        assertEquals(80, data("jobs.yml").getInt("miner.payout"));
        assertTrue(run("ann /editjob miner -bonus 5").contains("Type /editjob"));
        assertTrue(run("ann /editjob miner -tax 101").contains("The tax can't be over 100."));
        // A refused edit leaves the tax at its old value of 20.
        assertEquals(20, data("jobs.yml").getInt("miner.tax"));
    }

    @Test
    void getJobListsTakesAndRefuses() {
        run("op ann", "join ann", "ann /createjob miner 50 20 5");
        assertTrue(run("ann /getjob").contains("ann: Pick a job with /getjob <job>."));
        assertTrue(run("ann /getjob Miner").contains("ann: [AzaJobs] You now work as miner."));
        assertEquals("miner", data("player.yml").getString("ann.current-job"));
        assertTrue(run("ann /getjob baker").contains("That job doesn't exist."));
    }

    @Test
    void myJobNamesTheJob() {
        run("op ann", "join ann", "ann /createjob miner 50 20 5");
        assertTrue(run("ann /myjob").contains("You have no job"));
        run("ann /getjob miner");
        assertTrue(run("ann /myjob").contains("ann: [AzaJobs] You work as miner."));
    }

    @Test
    void startWorkPaysEachInterval() {
        // An interval of 1 second is 20 ticks, which is what wait 1 runs.
        run("op ann", "join ann", "join bob", "ann /createjob miner 50 20 1", "ann /getjob miner");
        assertTrue(run("bob /startwork").contains("bob: [AzaJobs] You have no job"));

        String said = run("ann /startwork", "wait 1");
        // A payout of 50 with a tax of 20% takes 10, leaving 40.
        assertEquals(40, economy.getBalance(server.getPlayer("ann")));
        assertTrue(said.contains("ann: You earned 40.00 as miner (tax 10.00, 20.0%)."));
        run("bob /getjob miner", "bob /startwork", "wait 1");
        // ann is paid a second time, reaching 80, while bob is paid once, reaching 40.
        assertEquals(80, economy.getBalance(server.getPlayer("ann")));
        assertEquals(40, economy.getBalance(server.getPlayer("bob")));
        assertEquals(80, data("player.yml").getDouble("ann.overall-pay"));

        // The reference is kept because getPlayer returns null once ann quits.
        Player ann = server.getPlayer("ann");
        run("quit ann", "wait 2");
        // She is not paid while offline, so the balance stays at 80.
        assertEquals(80, economy.getBalance(ann));
        run("join ann", "ann /startwork", "wait 1");
        assertEquals(120, economy.getBalance(ann));
    }

    @Test
    void overallPayGrowsOncePerPayment() throws Exception {
        // A separate server folder lets a custom config.yml exist before the plug-in loads.
        File serverFolder = new File(folder, "other");
        new File(serverFolder, "plugins/AzaJobsRevision").mkdirs();
        String defaults = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        Files.writeString(new File(serverFolder, "plugins/AzaJobsRevision/config.yml").toPath(),
                defaults.replaceFirst("(?s)payout-message:.*", "payout-message: [first line, second line]\n"));
        start(serverFolder);

        // Each payment is 50 less 15%, which is 42.5. Two payments in 2 seconds give 85, even
        // though the payout message has two lines.
        run("op cy", "join cy", "cy /createjob quarry 50 15 1", "cy /getjob quarry", "cy /startwork", "wait 2");
        assertEquals(85, data("player.yml").getDouble("cy.overall-pay"), 0.01);
    }

    @Test
    void aSuccessSendsNoUsage() {
        String said = run("op ann", "join ann", "ann /createjob miner 50 20 5", "ann /getjob miner", "ann /myjob",
                "ann /deletejob miner", "/reloadconfig -players");
        // A command that returned false would make the server send its usage text.
        assertFalse(said.contains("Usage:"), said);
    }

    @Test
    void aJobNamedWithDollarLeavesLaterCommandsWorking() {
        assertTrue(run("op ann", "join ann", "ann /createjob pay$ 10 0 1").contains("Created the job pay$."));
        assertTrue(run("ann /myjob").contains("You have no job"));
    }

    @Test
    void reloadConfigRereadsTheChosenFile() throws Exception {
        // The file is written straight to disk, bypassing JobConfig, so the baker job only appears
        // after the reload. The flag is in mixed case.
        Files.writeString(new File(dataFolder, "jobs.yml").toPath(), "baker:\n  payout: 7\n");
        run("/reloadconfig -Jobs");
        assertTrue(run("join ann", "ann /getjob baker").contains("You now work as"));
        assertTrue(run("/reloadconfig -all").contains("CONSOLE: [AzaJobs] config wasn't found!"));
    }
}
