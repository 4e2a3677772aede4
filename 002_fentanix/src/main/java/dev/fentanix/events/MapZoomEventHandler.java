/*
 * Lowers the world map minimum scale to 10 in response to player ready events. onPlayerReady reads
 * the settings packet of the player's world, and if minScale is above 10 it writes 10 and calls
 * sendSettings. It also marks that world as done so that later events in it skip the change. Every
 * call, whether or not anything changed, ends by sending the player a chat notice.
 */
package dev.fentanix.events;

import com.hypixel.hytale.protocol.packets.worldmap.UpdateWorldMapSettings;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapSettings;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Event handler that applies enhanced map zoom settings when a player is ready.
 * 
 * Enhanced zoom features:
 * - Sends lower minScale (10.0) to allow clients to zoom out further
 */
public class MapZoomEventHandler {
    
    // Enhanced zoom settings
    private static final float ENHANCED_MIN_SCALE = 10.0f;
    
    // Track the worlds whose settings we've already modified to avoid multiple updates
    private static final Set<World> enhancedZoomApplied =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    
    /**
     * Called when a player is ready in the world.
     * We use this opportunity to apply enhanced zoom settings.
     */
    public static void onPlayerReady(PlayerReadyEvent event) {
        Player player = event.getPlayer();
        
        // Apply enhanced zoom settings only once per world
        if (!enhancedZoomApplied.contains(player.getWorld())) {
            // Failures in the world or map lookup are logged to standard output and do not stop
            // the notice below from being sent.
            try {
                World world = player.getWorld();
                WorldMapManager mapManager = world.getWorldMapManager();
                
                // Get current settings and modify them
                WorldMapSettings settings = mapManager.getWorldMapSettings();
                UpdateWorldMapSettings packet = settings.getSettingsPacket();
                
                // Only update if current minScale is higher than our enhanced value
                if (packet.minScale > ENHANCED_MIN_SCALE) {
                    // The world is marked only inside this branch, so if minScale is already 10 or
                    // less, nothing is written and the check repeats on every later event there.
                    packet.minScale = ENHANCED_MIN_SCALE;
                    
                    // Send updated settings
                    mapManager.sendSettings();
                    
                    // The world is marked only after sendSettings returns; once it is, no later
                    // event in that world changes the scale again.
                    enhancedZoomApplied.add(world);
                    System.out.println("[MapZoom] Enhanced zoom enabled - minScale set to " + ENHANCED_MIN_SCALE);
                }
            } catch (Exception e) {
                System.out.println("[MapZoom] Could not apply enhanced zoom: " + e.getMessage());
            }
        }
        
        // Send welcome message to player
        player.sendMessage(Message.raw("§7[MapZoom] Enhanced map zoom enabled! Use /mapzoom to customize"));
    }
}
