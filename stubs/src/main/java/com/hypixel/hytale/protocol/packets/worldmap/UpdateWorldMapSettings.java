/*
 * Stand-in for the Hytale server: the world map settings packet sent to players.
 */
package com.hypixel.hytale.protocol.packets.worldmap;

public class UpdateWorldMapSettings {

    public float minScale = 32.0f;
    public float maxScale = 256.0f;
    public float defaultScale = 64.0f;
    public boolean enabled = true;

    @Override
    public String toString() {
        return "UpdateWorldMapSettings minScale=" + minScale + " maxScale=" + maxScale
                + " defaultScale=" + defaultScale + " enabled=" + enabled;
    }
}
