/*
 * Parent /mapzoom command: the constructor attaches the info, max and min subcommands, and running
 * it with no subcommand only prints a usage summary.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MapZoomCommand extends AbstractCommand {
    
    /**
     * Subcommands are attached during construction, so the tree is complete before the plugin
     * registers this command.
     */
    public MapZoomCommand(String name, String description) {
        super(name, description);
        addSubCommand(new MapZoomInfoCommand());
        addSubCommand(new MapZoomMaxCommand());
        addSubCommand(new MapZoomMinCommand());
    }
    
    /**
     * Sends four fixed help lines and returns an already completed future, since nothing here is
     * asynchronous.
     */
    @Nullable
    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        context.sendMessage(Message.raw("§6=== MapZoom Command ==="));
        context.sendMessage(Message.raw("§e/mapzoom info §7- Show current map zoom settings"));
        context.sendMessage(Message.raw("§e/mapzoom min <value> §7- Set min scale (lower = zoom out further)"));
        context.sendMessage(Message.raw("§e/mapzoom max <value> §7- Set max scale (higher = zoom in closer)"));
        return CompletableFuture.completedFuture(null);
    }
}
