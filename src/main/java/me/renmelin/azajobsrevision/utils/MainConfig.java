/*
 * Keeps config.yml in one static configuration shared by every caller. Setup must run before get,
 * save or reload.
 */
package me.renmelin.azajobsrevision.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds config.yml from the plug-in's data folder, created empty when missing.
 */
public class MainConfig {

    private static File file;
    private static FileConfiguration config;

    public static void setup(File dataFolder) {
        file = new File(dataFolder, "config.yml");
        reload();
        // The check runs after reload, so a missing file is written out empty; a file that already
        // exists is left as it is.
        if (!file.exists()) {
            save();
        }
    }

    public static FileConfiguration get() {
        return config;
    }

    public static void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save config.yml: " + e.getMessage());
        }
    }

    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
