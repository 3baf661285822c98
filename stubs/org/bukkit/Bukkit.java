// Stand-in for the Bukkit API's Bukkit, and the server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static final Map<String, Player> players = new LinkedHashMap<>();

    public static Server getServer() {
        return Bukkit::getOnlinePlayers;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static int getMaxPlayers() {
        // In this stub the limit comes from the max-players system property, defaulting to 20;
        // Bukkit takes it from the running server's settings.
        return Integer.getInteger("max-players", 20);
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while(input.hasNextLine()) {
            String[] words = input.nextLine().split(" ");
            CommandSender sender = System.out::println;
            if(words[0].equals("join")) {
                players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
                continue;
            }
            if(words.length > 1 && words[1].startsWith("/")) {
                sender = players.get(words[0]);
                words = Arrays.copyOfRange(words, 1, words.length);
                words[0] = words[0].substring(1);
            }
            plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }
}
