/*
 * Stand-in for the Hytale server: a command that only groups subcommands; called alone, it lists
 * them with their descriptions.
 */
package com.hypixel.hytale.server.core.command.system.basecommands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

public abstract class AbstractCommandCollection extends AbstractCommand {

    protected AbstractCommandCollection(@Nonnull String name, @Nonnull String description) {
        super(name, description);
    }

    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        context.sendMessage(Message.raw("§6/" + getName() + " §7- " + getDescription()));
        for (AbstractCommand command : subCommands.values()) {
            context.sendMessage(Message.raw("§e" + command.getName() + " §7- " + command.getDescription()));
        }
        return CompletableFuture.completedFuture(null);
    }
}
