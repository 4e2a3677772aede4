/*
 * JUnit tests that run the map zoom plugin through console lines and compare the whole output.
 * That output includes the settings packet printed under each receiving player's name. settings()
 * rebuilds the packet text, so a successful min or max is expected to send the world's packet to
 * each joined player in join order, followed by the confirmation lines to the caller. Refusals
 * print one red line to the caller and leave the scales at 10 and 256.
 */
package dev.fentanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.server.core.plugin.PluginConsole;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin from its manifest.json into the stand-in server and plays console lines. Each
 * stand-in server has its own world, and the first join in it lowers the min scale to 10.
 */
class MapZoomPluginTest {

    /**
     * Ends in \n because each line the console prints comes back from run with its newline.
     */
    private static final String NOTICE = "§7[MapZoom] Enhanced map zoom enabled! Use /mapzoom to customize\n";

    private PluginConsole console;

    @BeforeEach
    void startServer(@TempDir Path dataRoot) throws Exception {
        console = new PluginConsole(dataRoot);
    }

    /**
     * Float concatenation prints 10.0f as "10.0", matching the packet's toString; defaultScale and
     * enabled are fixed because no command here changes them.
     */
    private static String settings(String player, float minScale, float maxScale) {
        return "[" + player + "] UpdateWorldMapSettings minScale=" + minScale + " maxScale=" + maxScale
                + " defaultScale=64.0 enabled=true\n";
    }

    @Test
    void firstReadyPlayerOfEachWorldLowersMinScaleOnceAndEveryPlayerGetsTheNotice(@TempDir Path otherRoot)
            throws Exception {
        // The first join receives the lowered min of 10 (the packet class starts at 32), and only
        // then the notice.
        assertEquals(settings("red", 10.0f, 256.0f) + "[red] " + NOTICE, console.run("join red"));
        // Raising min to 20 first shows that blue's later join gets no packet at all, only the
        // notice.
        console.run("red /mapzoom min 20");
        assertEquals("[blue] " + NOTICE, console.run("join blue"));
        // A second console with its own data root has its own world, so green still receives min
        // 10 rather than red's 20.
        assertEquals(settings("green", 10.0f, 256.0f) + "[green] " + NOTICE,
                new PluginConsole(otherRoot).run("join green"));
    }

    @Test
    void helpListsTheSubcommands() {
        // Help is shown to the console too, although info itself refuses non-players; subcommands
        // are listed as info, min, max.
        assertEquals("[console] §6=== MapZoom Command ===\n"
                + "[console] §e/mapzoom info §7- Show current map zoom settings\n"
                + "[console] §e/mapzoom min <value> §7- Set min scale (lower = zoom out further)\n"
                + "[console] §e/mapzoom max <value> §7- Set max scale (higher = zoom in closer)\n", console.run("/mapzoom"));
    }

    @Test
    void infoShowsTheWorldSettings() {
        console.run("join red");
        assertEquals("[red] §6=== Current Map Zoom Settings ===\n"
                + "[red] §aMin Scale: §e10.0\n"
                + "[red] §aMax Scale: §e256.0\n"
                + "[red] §aDefault Scale: §e64.0\n"
                + "[red] §aEnabled: §etrue\n", console.run("red /mapzoom info"));
    }

    @Test
    void minSetsTheScaleAndSendsItToEveryPlayer() {
        console.run("join red", "join blue");
        // Each joined player gets the updated packet, red then blue, before red sees the
        // confirmation.
        assertEquals(settings("red", 5.0f, 256.0f) + settings("blue", 5.0f, 256.0f)
                + "[red] §aMap min scale set to: §e5.0\n"
                + "[red] §7Lower = zoom out further\n", console.run("red /mapzoom min 5"));
    }

    @Test
    void maxSetsTheScaleAndSendsItToEveryPlayer() {
        console.run("join red", "join blue");
        assertEquals(settings("red", 10.0f, 300.0f) + settings("blue", 10.0f, 300.0f)
                + "[red] §aMap max scale set to: §e300.0\n"
                + "[red] §7Higher = zoom in closer\n", console.run("red /mapzoom max 300"));
    }

    @Test
    void refusalsChangeAndSendNothing() {
        console.run("join red");
        // The console is refused because the command needs a player's world.
        assertEquals("[console] §cThis command must be run by a player\n", console.run("/mapzoom info"));
        assertEquals("[red] §cMin scale must be greater than 0\n", console.run("red /mapzoom min 0"));
        // 256 equals the current max, and min must be strictly below it.
        assertEquals("[red] §cMin scale must be less than max scale (256.0)\n", console.run("red /mapzoom min 256"));
        // This refusal and the next come from argument parsing, before the plugin's command runs.
        assertEquals("[red] §cMissing argument value: Min zoom value\n", console.run("red /mapzoom min"));
        assertEquals("[red] §cInvalid value for value: abc\n", console.run("red /mapzoom min abc"));
        assertEquals("[red] §cMax scale must be greater than 0\n", console.run("red /mapzoom max -1"));
        // 10 equals the current min and is refused; max must be strictly greater.
        assertEquals("[red] §cMax scale must be greater than min scale (10.0)\n", console.run("red /mapzoom max 10"));
        // After every refusal, info still shows the scales set at join.
        assertTrue(console.run("red /mapzoom info").contains("§aMin Scale: §e10.0\n[red] §aMax Scale: §e256.0\n"));
    }
}
