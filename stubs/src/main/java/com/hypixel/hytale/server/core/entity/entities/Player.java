/*
 * Stand-in for the Hytale server: the component that marks an entity as a connected player. What
 * the player receives, chat and packets, prints on the console under the player's name.
 */
package com.hypixel.hytale.server.core.entity.entities;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandSender;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.PrintStream;
import java.util.UUID;

import javax.annotation.Nonnull;

public class Player implements CommandSender {

    private static final ComponentType<EntityStore, Player> COMPONENT_TYPE = new ComponentType<>(Player.class);

    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final World world;
    private final PrintStream out;

    public Player(String name, World world, PrintStream out) {
        this.name = name;
        this.world = world;
        this.out = out;
    }

    public static ComponentType<EntityStore, Player> getComponentType() {
        return COMPONENT_TYPE;
    }

    public UUID getUuid() {
        return uuid;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public void sendMessage(@Nonnull Message message) {
        out.println("[" + name + "] " + message);
    }

    public void sendPacket(@Nonnull Object packet) {
        out.println("[" + name + "] " + packet);
    }
}
