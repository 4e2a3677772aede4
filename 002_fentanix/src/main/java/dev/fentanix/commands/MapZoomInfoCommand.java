/*
 * Read-only subcommand that reports the world map zoom settings of the calling player's world.
 * execute turns away non-player senders and resolves the world through findWorld. It then reads
 * minScale, maxScale, defaultScale and enabled from the settings packet and echoes each as a chat
 * line. Nothing is modified, and every path returns a completed future.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.protocol.packets.worldmap.UpdateWorldMapSettings;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapSettings;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MapZoomInfoCommand extends AbstractCommand {
    
    public MapZoomInfoCommand() {
        super("info", "Show current map zoom settings");
    }
    
    @Nullable
    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        // Console and other non-player senders have no world, so they are turned away before any
        // lookup.
        if (!context.isPlayer()) {
            context.sendMessage(Message.raw("§cThis command must be run by a player"));
            return CompletableFuture.completedFuture(null);
        }
        
        // Any exception from the world map lookups is reported to the sender and its stack trace
        // printed, instead of reaching the command system.
        try {
            World world = findWorld(context);
            if (world == null) {
                context.sendMessage(Message.raw("§cCould not access world"));
                return CompletableFuture.completedFuture(null);
            }
            
            WorldMapManager mapManager = world.getWorldMapManager();
            WorldMapSettings settings = mapManager.getWorldMapSettings();
            UpdateWorldMapSettings packet = settings.getSettingsPacket();
            
            context.sendMessage(Message.raw("§6=== Current Map Zoom Settings ==="));
            context.sendMessage(Message.raw("§aMin Scale: §e" + packet.minScale));
            context.sendMessage(Message.raw("§aMax Scale: §e" + packet.maxScale));
            context.sendMessage(Message.raw("§aDefault Scale: §e" + packet.defaultScale));
            context.sendMessage(Message.raw("§aEnabled: §e" + packet.enabled));
            
        } catch (Exception e) {
            context.sendMessage(Message.raw("§cError: " + e.getMessage()));
            e.printStackTrace();
        }
        
        return CompletableFuture.completedFuture(null);
    }
    
    /**
     * Returns the sending player's world, or null when the sender is not a Player or when sender()
     * or getWorld throws; the exception is swallowed, so callers only see the null and print their
     * own message.
     */
    private World findWorld(CommandContext context) {
        try {
            Object sender = context.sender();
            if (sender instanceof Player player) {
                return player.getWorld();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
