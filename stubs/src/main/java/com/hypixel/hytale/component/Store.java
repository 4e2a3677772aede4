/*
 * Stand-in for the Hytale server: holds the entities of a world and their components.
 */
package com.hypixel.hytale.component;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Store<ECS> {

    private final Map<Ref<ECS>, Map<ComponentType<ECS, ?>, Object>> entities = new HashMap<>();

    public Ref<ECS> addEntity() {
        Ref<ECS> ref = new Ref<>();
        entities.put(ref, new HashMap<>());
        return ref;
    }

    public <T> void putComponent(@Nonnull Ref<ECS> ref, @Nonnull ComponentType<ECS, T> type, @Nonnull T component) {
        entities.get(ref).put(type, component);
    }

    /** Returns null when the entity has no component of that type. */
    @Nullable
    public <T> T getComponent(@Nonnull Ref<ECS> ref, @Nonnull ComponentType<ECS, T> type) {
        return type.cast(entities.get(ref).get(type));
    }
}
