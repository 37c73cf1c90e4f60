// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// A configuration read from and written to a YAML file through SnakeYAML
public class YamlConfiguration extends FileConfiguration {

    // A missing or empty file gives an empty configuration
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                // Bad YAML throws here; Bukkit logs it and returns an empty configuration.
                Map<String, Object> data = new Yaml().load(reader);
                if (data != null) {
                    config.root = data;
                }
            } catch (IOException e) {
                System.out.println("Cannot load " + file + ": " + e.getMessage());
            }
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
