/*
 * Stand-in for the Hytale server: the base of a plugin, which the server creates from the Main of
 * its manifest.json, then calls setup(), start() and, when it stops, shutdown().
 */
package com.hypixel.hytale.server.core.plugin;

import com.google.common.flogger.FluentLogger;

import java.nio.file.Path;

import javax.annotation.Nonnull;

public abstract class JavaPlugin {

    private static final FluentLogger LOGGER = FluentLogger.forEnclosingClass();

    private final JavaPluginInit init;
    private final CommandRegistry commandRegistry;

    public JavaPlugin(@Nonnull JavaPluginInit init) {
        this.init = init;
        this.commandRegistry = new CommandRegistry(this, init.getServer().getCommandManager());
    }

    protected void setup() {
    }

    protected void start() {
    }

    protected void shutdown() {
    }

    public CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    public EventRegistry getEventRegistry() {
        return init.getServer().getEventRegistry();
    }

    public EntityStoreRegistry getEntityStoreRegistry() {
        return init.getServer().getEntityStoreRegistry();
    }

    public FluentLogger getLogger() {
        return LOGGER;
    }

    public Path getDataDirectory() {
        return init.getDataDirectory();
    }
}
