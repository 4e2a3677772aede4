/*
 * Subcommand /mapzoom min <value> that changes the smallest map scale clients may use. execute
 * validates the float argument in two stages: first that it is positive, then, after fetching the
 * current settings packet, that it stays below maxScale. Only then does it write minScale and call
 * sendSettings to push the change out. findWorld supplies the player's world, and every path,
 * errors included, ends in a completed future.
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

public class MapZoomMinCommand extends AbstractCommand {
    
    /**
     * Handle for the required float argument declared in the constructor; execute reads the parsed
     * value through it.
     */
    private final RequiredArg<Float> zoomValueArg;
    
    public MapZoomMinCommand() {
        super("min", "Set min map zoom scale");
        this.zoomValueArg = withRequiredArg("value", "Min zoom value", ArgTypes.FLOAT);
    }
    
    @Nullable
    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext context) {
        if (!context.isPlayer()) {
            context.sendMessage(Message.raw("§cThis command must be run by a player"));
            return CompletableFuture.completedFuture(null);
        }
        
        try {
            Float newMin = context.get(zoomValueArg);
            
            // Zero and negative values are rejected before any world lookup; for example, 0 and -2
            // stop here while 0.5 goes on.
            if (newMin <= 0) {
                context.sendMessage(Message.raw("§cMin scale must be greater than 0"));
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
            
            // This check needs the current maxScale, so it runs only after the packet is fetched;
            // with maxScale 64, a value of 64 is refused and 63.5 passes, keeping min strictly
            // below max.
            if (newMin >= packet.maxScale) {
                context.sendMessage(Message.raw("§cMin scale must be less than max scale (" + packet.maxScale + ")"));
                return CompletableFuture.completedFuture(null);
            }
            
            // The field is written before sendSettings is called, so the settings sent carry the
            // new minimum.
            packet.minScale = newMin;
            mapManager.sendSettings();
            
            context.sendMessage(Message.raw("§aMap min scale set to: §e" + newMin));
            context.sendMessage(Message.raw("§7Lower = zoom out further"));
            
        } catch (Exception e) {
            context.sendMessage(Message.raw("§cError: " + e.getMessage()));
            e.printStackTrace();
        }
        
        return CompletableFuture.completedFuture(null);
    }
    
    /**
     * Returns the player's world, or null if the sender is not a Player or the lookup throws; the
     * exception is swallowed.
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
