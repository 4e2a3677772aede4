/*
 * Stand-in for the Hytale server: a world's map settings, kept as the one packet sent to players.
 */
package com.hypixel.hytale.server.core.universe.world.worldmap;

import com.hypixel.hytale.protocol.packets.worldmap.UpdateWorldMapSettings;

public class WorldMapSettings {

    private final UpdateWorldMapSettings settingsPacket = new UpdateWorldMapSettings();

    public UpdateWorldMapSettings getSettingsPacket() {
        return settingsPacket;
    }
}
