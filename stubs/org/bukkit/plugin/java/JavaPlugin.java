// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private File config;
    private final Map<String, Command> commands = new HashMap<>();

    public static JavaPlugin load() throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.config = new File("plugins/" + description.get("name") + "/config.yml");
        for(Object label : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) label, new Command());
        }
        return plugin;
    }

    public Command getCommand(String label) {
        return commands.get(label);
    }

    public void saveDefaultConfig() {
        try {
            if(!config.exists()) {
                config.getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
            }
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rereads the file on every call and adds no defaults from the jar, unlike Bukkit, which keeps
     * the loaded config until reloadConfig.
     */
    public FileConfiguration getConfig() {
        try {
            return new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(config.toPath()), "UTF-8")));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
