package dev.fentanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.server.core.plugin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<String> logged = new CopyOnWriteArrayList<>();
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
    private StandInServer server;

    @BeforeEach
    void startServer(@TempDir Path dataRoot) throws Exception {
        Logger.getLogger("").addHandler(logHandler);
        server = new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8), dataRoot);
        server.load(getClass().getClassLoader(), getClass().getResource("/manifest.json"));
        server.start();
        run("join red", "join blue");
    }

    @AfterEach
    void removeLogHandler() {
        Logger.getLogger("").removeHandler(logHandler);
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startLogsAndShutdownForgetsMobCombat() {
        assertTrue(logged.contains("SmartTargeting plugin started"));
        run("hit red zombie");
        server.shutdown();
        assertEquals("red hits blue: dealt\n", run("hit red blue"));
    }

    @Test
    void toggleFlipsStateForConsoleAndPlayer() {
        assertEquals("[console] Smart targeting disabled\n", run("/smarttargeting"));
        assertEquals("[red] Smart targeting enabled\n", run("red /smarttargeting"));
    }

    @Test
    void blocksPlayerHitWhileAttackerIsInMobCombat() {
        assertEquals("red hits zombie: dealt\n", run("hit red zombie"));
        assertTrue(logged.contains("Hitting Mob"));
        assertEquals("red hits blue: cancelled\n", run("hit red blue"));
        assertTrue(logged.contains("Smart targeting: Blocked player damage (attacker in mob combat)"));
        assertEquals("red hits skeleton: dealt\n", run("hit red skeleton"));
    }

    @Test
    void letsPlayerHitThroughWithoutMobHitWhenDisabledAndAfterTimeout() throws InterruptedException {
        assertEquals("red hits blue: dealt\n", run("hit red blue"));

        run("hit red zombie", "/smarttargeting");
        assertEquals("red hits blue: dealt\n", run("hit red blue"));

        run("/smarttargeting", "hit red zombie");
        Thread.sleep(2000);
        assertEquals("red hits blue: dealt\n", run("hit red blue"));
    }
}
