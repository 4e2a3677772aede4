/*
 * Stand-in for the Hytale server: what the server hands a plugin that it creates.
 */
package com.hypixel.hytale.server.core.plugin;

import java.nio.file.Path;

public class JavaPluginInit {

    private final StandInServer server;
    private final Path dataDirectory;

    public JavaPluginInit(StandInServer server, Path dataDirectory) {
        this.server = server;
        this.dataDirectory = dataDirectory;
    }

    public StandInServer getServer() {
        return server;
    }

    public Path getDataDirectory() {
        return dataDirectory;
    }
}
