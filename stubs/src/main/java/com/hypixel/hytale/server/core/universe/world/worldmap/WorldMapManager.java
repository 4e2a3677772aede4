/*
 * Stand-in for the Hytale server: a world's map, whose settings go to every player in the world.
 */
package com.hypixel.hytale.server.core.universe.world.worldmap;

import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.World;

public class WorldMapManager {

    private final World world;
    private final WorldMapSettings worldMapSettings = new WorldMapSettings();

    public WorldMapManager(World world) {
        this.world = world;
    }

    public WorldMapSettings getWorldMapSettings() {
        return worldMapSettings;
    }

    public void sendSettings() {
        for (Player player : world.getPlayers()) {
            player.sendPacket(worldMapSettings.getSettingsPacket());
        }
    }
}
