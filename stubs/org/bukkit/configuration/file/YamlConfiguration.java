// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        // A missing file prints a trace, unlike Bukkit.
        try (InputStream input = new FileInputStream(file)) {
            Object loaded = new Yaml().load(input);
            if (loaded instanceof Map) {
                configuration.root = (Map<Object, Object>) loaded;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return configuration;
    }
}
