/*
 * Stand-in for the Hytale server, test fixture: loads the plugin of the module under test from its
 * manifest.json into a StandInServer, starts it and plays console lines, returning what they print.
 */
package com.hypixel.hytale.server.core.plugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class PluginConsole {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final StandInServer server;

    public PluginConsole(Path dataRoot) throws Exception {
        server = new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8), dataRoot);
        server.load(PluginConsole.class.getClassLoader(), PluginConsole.class.getResource("/manifest.json"));
        server.start();
    }

    public String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    public void shutdown() {
        server.shutdown();
    }
}
