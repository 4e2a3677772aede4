/*
 * Subcommand registered as /mapzoom max <value> that changes the largest map scale clients may
 * use. execute checks that the float argument is positive and fetches the current settings packet
 * for the caller's world. It then requires the value to stay above minScale, writes maxScale and
 * calls sendSettings. Errors are caught and reported to the sender, and every path returns a
 * completed future.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.protocol.packets.worldmap.UpdateWorldMapSettings;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapSettings;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MapZoomMaxCommand extends AbstractCommand {
    
    /**
     * Required float argument declared in the constructor and read back in execute.
     */
    private final RequiredArg<Float> zoomValueArg;
    
    public MapZoomMaxCommand() {
        // Registered under the name max, which matches the help line printed by the parent
        // command.
        super("max", "Set max map zoom scale");
        this.zoomValueArg = withRequiredArg("value", "Max zoom value", ArgTypes.FLOAT);
    }
    
    @Nullable
    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        if (!context.isPlayer()) {
            context.sendMessage(Message.raw("§cThis command must be run by a player"));
            return CompletableFuture.completedFuture(null);
        }
        
        try {
            Float newMax = context.get(zoomValueArg);
            
            // Zero and negative values are refused before any world lookup; 0 stops here, while
            // 0.25 continues.
            if (newMax <= 0) {
                context.sendMessage(Message.raw("§cMax scale must be greater than 0"));
                return CompletableFuture.completedFuture(null);
            }
            
            World world = findWorld(context);
            if (world == null) {
                context.sendMessage(Message.raw("§cCould not access world"));
                return CompletableFuture.completedFuture(null);
            }
            
            WorldMapManager mapManager = world.getWorldMapManager();
            WorldMapSettings settings = mapManager.getWorldMapSettings();
            UpdateWorldMapSettings packet = settings.getSettingsPacket();
            
            // The <= test makes max strictly greater than the current minScale; with minScale 10,
            // a value of 10 is refused and 10.5 is accepted.
            if (newMax <= packet.minScale) {
                context.sendMessage(Message.raw("§cMax scale must be greater than min scale (" + packet.minScale + ")"));
                return CompletableFuture.completedFuture(null);
            }
            
            // maxScale is written before sendSettings is called, so the settings sent include it.
            packet.maxScale = newMax;
            mapManager.sendSettings();
            
            context.sendMessage(Message.raw("§aMap max scale set to: §e" + newMax));
            context.sendMessage(Message.raw("§7Higher = zoom in closer"));
            
        } catch (Exception e) {
            context.sendMessage(Message.raw("§cError: " + e.getMessage()));
            e.printStackTrace();
        }
        
        return CompletableFuture.completedFuture(null);
    }
    
    /**
     * Returns the player's world, or null when the sender is not a Player or an exception is
     * thrown and swallowed.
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
