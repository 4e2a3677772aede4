/*
 * Stand-in for the Hytale server: a command whose work runs synchronously in executeSync.
 */
package com.hypixel.hytale.server.core.command.system.basecommands;

import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

public abstract class CommandBase extends AbstractCommand {

    protected CommandBase(@Nonnull String name, @Nonnull String description) {
        super(name, description);
    }

    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        executeSync(context);
        return CompletableFuture.completedFuture(null);
    }

    protected abstract void executeSync(@Nonnull CommandContext context);
}
