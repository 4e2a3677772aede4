/*
 * Server plugin entry point that wires in the map zoom feature: setup registers the /mapzoom
 * command tree and subscribes a static handler to player ready events, and that handler lowers the
 * world map minimum scale.
 */
package dev.fentanix;

import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;

import dev.fentanix.commands.MapZoomCommand;
import dev.fentanix.events.MapZoomEventHandler;

import javax.annotation.Nonnull;

/**
 * MapZoom Plugin - Allows players to zoom further out on the world map
 * 
 * This plugin sends enhanced WorldMapSettings to clients with a lower minScale,
 * allowing them to zoom out further.
 */
public class MapZoomPlugin extends JavaPlugin {

    public MapZoomPlugin(@Nonnull JavaPluginInit init) {
        super(init);
    }



    /**
     * Runs once during plugin setup; registerGlobal subscribes the handler to PlayerReadyEvent
     * from any source, so it fires each time a player becomes ready.
     */
    @Override
    protected void setup() {
        // Register commands
        getCommandRegistry().registerCommand(
            new MapZoomCommand("mapzoom", "Configure map zoom settings")
        );
        
        // Register event handler to apply enhanced zoom during player ready
        getEventRegistry().registerGlobal(
            PlayerReadyEvent.class,
            MapZoomEventHandler::onPlayerReady
        );
    }
}
