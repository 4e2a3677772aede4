/*
 * JUnit tests that drive the smart-targeting plugin through console lines. They check both the
 * text each run returns and the messages captured from the root java.util.logging logger. Every
 * test gets a fresh console in its own temporary folder with red and blue joined, so no test
 * inherits mob combat from another. The tests cover that a mob hit makes the attacker's next
 * player hit cancelled, that /smarttargeting toggles, and that shutdown, disabling or a two-second
 * wait let player hits through.
 */
package dev.fentanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.server.core.plugin.PluginConsole;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin from its manifest.json into the stand-in server and plays console lines.
 */
class SmartTargetingPluginTest {

    /**
     * Holds the raw getMessage text of each record the handler receives, unformatted, so
     * assertions compare against the plain message strings.
     */
    private final List<String> logged = new CopyOnWriteArrayList<>();
    /**
     * Only records messages; flush and close have nothing buffered or held to release.
     */
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private PluginConsole console;

    @BeforeEach
    void startServer(@TempDir Path dataRoot) throws Exception {
        // Attached to the root logger so records from any propagating logger arrive; it is added
        // before the console starts so the plugin's startup message is caught.
        Logger.getLogger("").addHandler(logHandler);
        console = new PluginConsole(dataRoot);
        console.run("join red", "join blue");
    }

    @AfterEach
    void removeLogHandler() {
        // The root logger is shared by the whole JVM, so without removal every earlier test's
        // handler would keep receiving records.
        Logger.getLogger("").removeHandler(logHandler);
    }

    @Test
    void startLogsAndShutdownForgetsMobCombat() {
        assertTrue(logged.contains("SmartTargeting plugin started"));
        // Puts red into mob combat so that the hit after shutdown shows that this state was
        // dropped.
        console.run("hit red zombie");
        console.shutdown();
        assertEquals("red hits blue: dealt\n", console.run("hit red blue"));
    }

    @Test
    void toggleFlipsStateForConsoleAndPlayer() {
        // The first toggle reports disabled, so smart targeting starts enabled; the player's
        // toggle that follows reports enabled.
        assertEquals("[console] Smart targeting disabled\n", console.run("/smarttargeting"));
        assertEquals("[red] Smart targeting enabled\n", console.run("red /smarttargeting"));
    }

    @Test
    void blocksPlayerHitWhileAttackerIsInMobCombat() {
        assertEquals("red hits zombie: dealt\n", console.run("hit red zombie"));
        assertTrue(logged.contains("Hitting Mob"));
        // Cancelled because red hit a mob just before; only hits on players are blocked, as the
        // skeleton hit below is still dealt.
        assertEquals("red hits blue: cancelled\n", console.run("hit red blue"));
        assertTrue(logged.contains("Smart targeting: Blocked player damage (attacker in mob combat)"));
        assertEquals("red hits skeleton: dealt\n", console.run("hit red skeleton"));
    }

    @Test
    void letsPlayerHitThroughWithoutMobHitWhenDisabledAndAfterTimeout() throws InterruptedException {
        // With no earlier mob hit, red is not in mob combat, so the player hit is dealt.
        assertEquals("red hits blue: dealt\n", console.run("hit red blue"));

        console.run("hit red zombie", "/smarttargeting");
        assertEquals("red hits blue: dealt\n", console.run("hit red blue"));

        // Re-enables and enters mob combat again; after the 2000 ms sleep the test expects the
        // mob-combat mark to have expired, so the hit is dealt.
        console.run("/smarttargeting", "hit red zombie");
        Thread.sleep(2000);
        assertEquals("red hits blue: dealt\n", console.run("hit red blue"));
    }
}
