/*
 * Stand-in for the Hytale server: the one world, its entities by name and its map.
 */
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

public class World {

    private final Store<EntityStore> store = new Store<>();
    private final Map<String, Ref<EntityStore>> entities = new LinkedHashMap<>();
    private final WorldMapManager worldMapManager = new WorldMapManager(this);
    private final PrintStream out;

    public World(PrintStream out) {
        this.out = out;
    }

    public WorldMapManager getWorldMapManager() {
        return worldMapManager;
    }

    public Store<EntityStore> getStore() {
        return store;
    }

    /** Adds a player entity under that name, in place of whatever held the name before. */
    public Player join(String name) {
        Player player = new Player(name, this, out);
        Ref<EntityStore> ref = store.addEntity();
        store.putComponent(ref, Player.getComponentType(), player);
        entities.put(name, ref);
        return player;
    }

    /** The entity of that name; a name that nothing holds yet spawns a mob, an entity with no Player. */
    public Ref<EntityStore> getOrSpawn(String name) {
        return entities.computeIfAbsent(name, key -> store.addEntity());
    }

    @Nullable
    public Player getPlayer(String name) {
        Ref<EntityStore> ref = entities.get(name);
        return ref == null ? null : store.getComponent(ref, Player.getComponentType());
    }

    public List<Player> getPlayers() {
        return entities.values().stream()
                .map(ref -> store.getComponent(ref, Player.getComponentType()))
                .filter(Objects::nonNull)
                .toList();
    }
}
