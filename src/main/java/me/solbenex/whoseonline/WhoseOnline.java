/*
 * Writes the default config, stores the plugin in a static field for other classes, then builds
 * WhoCommand, which registers itself; disabling clears the field.
 */
package me.solbenex.whoseonline;

import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public class WhoseOnline extends JavaPlugin {

    private static WhoseOnline instance;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // Must come before new WhoCommand, whose constructor reads it.
        instance = this;
        new WhoCommand();
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    public static WhoseOnline getInstance() {
        return instance;
    }

    public static void registerCommand(CommandExecutor executor, String label) {
        instance.getCommand(label).setExecutor(executor);
    }
}
