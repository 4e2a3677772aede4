/*
 * Stand-in for the Hytale server: sent when a player has entered a world and is ready.
 */
package com.hypixel.hytale.server.core.event.events.player;

import com.hypixel.hytale.server.core.entity.entities.Player;

public class PlayerReadyEvent {

    private final Player player;

    public PlayerReadyEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
