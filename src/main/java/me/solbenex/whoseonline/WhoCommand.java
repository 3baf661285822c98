/*
 * Answers the who command by sending each configured message line to a player with placeholders
 * filled in. The constructor registers this executor and reads the two colors once. For each line,
 * onCommand calls three builders that sort visible online players into separate groups by
 * permission: staff, donators who are not staff, and everyone else. Each builder joins colored
 * names with commas, or returns a gray notice when its group is empty.
 */
package me.solbenex.whoseonline;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WhoCommand implements CommandExecutor {

    public String name_color;
    public String comma_color;

    public WhoCommand() {
        // registerCommand reads the plugin's static instance, so this constructor can only run
        // after WhoseOnline has assigned it.
        WhoseOnline.registerCommand(this, "who");

        // Colors are read once here with & turned into the section sign, so later config changes
        // to them are not seen by this executor.
        name_color = WhoseOnline.getInstance().getConfig().getString("Name-Color").replace("&", "§");
        comma_color = WhoseOnline.getInstance().getConfig().getString("Comma-Color").replace("&", "§");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players are refused because every list builder needs a Player to filter others with
        // canSee.
        if(!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command.");
            return true;
        }

        final Player player = (Player) sender;
        int online = Bukkit.getOnlinePlayers().size();
        int max_online = Bukkit.getMaxPlayers();


        for(final String line : WhoseOnline.getInstance().getConfig().getStringList("Who-Message")) {
            String new_line = line.replace("&", "§");
            new_line = new_line.replace("{ONLINE}", String.valueOf(online));
            new_line = new_line.replace("{MAX_ONLINE}", String.valueOf(max_online));
            new_line = new_line.replace("{STAFF}", getStaff(player));
            new_line = new_line.replace("{DONATORS}", getDonors(player));
            new_line = new_line.replace("{PLAYERS}", getOnlinePlayers(player));

            sender.sendMessage(new_line);
        }
        return true;
    }

    public String getStaff(Player retriver) {
        final StringBuilder builder = new StringBuilder();
        final List<Player> staff_list = new ArrayList<Player>();

        for(Player player : Bukkit.getServer().getOnlinePlayers()) {
            if(retriver.canSee(player) && player.hasPermission("whoseonline.staff")) {
                staff_list.add(player);
            }
        }

        for(Player player : staff_list) {
            builder.append(name_color + player.getName() + comma_color + ", ");
        }

        // Cuts the trailing separator: with Ann and Bob this yields the colored form of "Ann,
        // Bob", since the last ", " is removed.
        return (staff_list.size() > 0 ? builder.substring(0, builder.length() - ", ".length()) : "§7No staff online");
    }

    public String getDonors(Player retriver) {
        final StringBuilder builder = new StringBuilder();
        final List<Player> donator_list = new ArrayList<Player>();

        for(Player player : Bukkit.getServer().getOnlinePlayers()) {
            // Excluding staff keeps a player holding both permissions in the staff list only.
            if(retriver.canSee(player) && player.hasPermission("whoseonline.donator") && !player.hasPermission("whoseonline.staff")) {
                donator_list.add(player);
            }
        }

        for(Player player : donator_list) {
            builder.append(name_color + player.getName() + comma_color + ", ");
        }

        return (donator_list.size() > 0 ? builder.substring(0, builder.length() - ", ".length()) : "§7No donators online");
    }

    public String getOnlinePlayers(Player retriver) {
        final StringBuilder builder = new StringBuilder();
        final List<Player> players = new ArrayList<Player>();

        for(Player player : Bukkit.getServer().getOnlinePlayers()) {
            // Anyone visible with neither permission lands here, so the three lists never overlap.
            if(retriver.canSee(player) && !player.hasPermission("whoseonline.donator") && !player.hasPermission("whoseonline.staff")) {
                players.add(player);
            }
        }

        for(Player player : players) {
            builder.append(name_color + player.getName() + comma_color + ", ");
        }

        return (players.size() > 0 ? builder.substring(0, builder.length() - ", ".length()) : "§7No players online");
    }
}
