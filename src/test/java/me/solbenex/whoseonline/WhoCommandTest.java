/*
 * Drives the stub server's main loop with scripted console lines and compares everything it
 * prints: a who typed at the console is refused, and Ann's /who gets the online count and the
 * permission groups.
 */
package me.solbenex.whoseonline;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class WhoCommandTest {

    @Test
    public void whoShowsTheGroupsToPlayersOnly() throws Exception {
        // Removes any saved config, since the stub's saveDefaultConfig copies the bundled default
        // only when the file is missing.
        new File("plugins/WhoseOnline/config.yml").delete();
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("who\njoin Ann whoseonline.staff whoseonline.donator\n"
                + "join Bob whoseonline.donator\njoin Cal whoseonline.donator\nAnn /who\n").getBytes()));
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try {
            Bukkit.main(null);
        } finally {
            System.setOut(stdout);
        }
        // Ann holds both permissions but appears only under Staff; 3/20 is the three joins against
        // the stub's default limit.
        assertEquals("§cOnly players can use this command.\n"
                + "[Ann] §7Online: 3/20\n"
                + "[Ann] Staff: §aAnn§7\n"
                + "[Ann] Donators: §aBob§7, §aCal§7\n"
                + "[Ann] Players: §7No players online\n", output.toString("UTF-8"));
    }
}
