/*
 * Tests for /sleeppercentage that create consoles over one temporary root, sometimes twice to act
 * as a restart, and check both the output and config.properties. The value reads 100 when no file
 * exists or the saved value is out of range or not a number; an accepted set is written to the
 * file, while refused input creates no file.
 */
package dev.fentanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.server.core.plugin.PluginConsole;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin from its manifest.json into the stand-in server and plays console lines; the
 * plugin's data directory lies in a temporary folder.
 */
class SleepPercentageTest {

    private static final String GET_100 = "[console] Current sleep percentage: 100%\n";

    @TempDir
    Path dataRoot;

    private PluginConsole console;

    private Path configFile() {
        // The plugin's data directory sits under the root in a folder named SleepPercentage,
        // holding config.properties.
        return dataRoot.resolve("SleepPercentage").resolve("config.properties");
    }

    @Test
    void collectionListsGetAndSet() throws Exception {
        console = new PluginConsole(dataRoot);
        // Calling the collection alone lists its subcommands, get then set.
        assertEquals("[console] §6/sleeppercentage §7- Manage sleep percentage settings\n"
                + "[console] §eget §7- Get the current sleep percentage\n"
                + "[console] §eset §7- Set the sleep percentage (usage: set <0-100>)\n", console.run("/sleeppercentage"));
    }

    @Test
    void getShowsTheCurrentValue() throws Exception {
        console = new PluginConsole(dataRoot);
        assertEquals(GET_100, console.run("/sleeppercentage get"));
        console.run("/sleeppercentage set 25");
        assertEquals("[console] Current sleep percentage: 25%\n", console.run("/sleeppercentage get"));
    }

    @Test
    void setIsSavedAndKeptAfterARestart() throws Exception {
        console = new PluginConsole(dataRoot);
        console.run("join red");
        assertEquals("[red] Sleep percentage set to 40%\n", console.run("red /sleeppercentage set 40"));
        // The value is on disk right after set, before any shutdown.
        assertTrue(Files.readAllLines(configFile()).contains("sleepPercentage=40"));
        console.shutdown();
        // A new console over the same root must read 40 back from the file.
        console = new PluginConsole(dataRoot);
        assertEquals("[console] Current sleep percentage: 40%\n", console.run("/sleeppercentage get"));
    }

    @Test
    void setRefusesOutOfRangeAndMissingNumbers() throws Exception {
        console = new PluginConsole(dataRoot);
        // 150 is above 100 and refused; a missing or non-numeric value gives the usage line
        // instead.
        assertEquals("[console] Percentage must be between 0 and 100\n", console.run("/sleeppercentage set 150"));
        assertEquals("[console] Usage: /sleeppercentage set <0-100>\n", console.run("/sleeppercentage set"));
        assertEquals("[console] Usage: /sleeppercentage set <0-100>\n", console.run("/sleeppercentage set abc"));
        assertEquals(GET_100, console.run("/sleeppercentage get"));
        // None of the refused sets created the config file.
        assertFalse(Files.exists(configFile()));
    }

    @Test
    void savedValueOutOfRangeOrNotANumberLoadsAs100() throws Exception {
        Files.createDirectories(configFile().getParent());
        // 250 is outside 0 to 100, so loading falls back to 100.
        Files.writeString(configFile(), "sleepPercentage=250\n");
        console = new PluginConsole(dataRoot);
        assertEquals(GET_100, console.run("/sleeppercentage get"));

        // The file is rewritten before a new console loads it, so this load reads the non-numeric
        // value and also falls back to 100.
        Files.writeString(configFile(), "sleepPercentage=abc\n");
        console = new PluginConsole(dataRoot);
        assertEquals(GET_100, console.run("/sleeppercentage get"));
    }
}
