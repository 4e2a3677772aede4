/*
 * Stand-in for the Hytale server: registers a plugin's commands, with the plugin as their owner.
 */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandManager;

import javax.annotation.Nonnull;

public class CommandRegistry {

    private final JavaPlugin owner;
    private final CommandManager commandManager;

    public CommandRegistry(JavaPlugin owner, CommandManager commandManager) {
        this.owner = owner;
        this.commandManager = commandManager;
    }

    public void registerCommand(@Nonnull AbstractCommand command) {
        commandManager.register(owner, command);
    }
}
