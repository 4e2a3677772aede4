/*
 * Stand-in for the Hytale server: the damage systems, run on each damage whose target their query
 * matches.
 */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageEventSystem;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class EntityStoreRegistry {

    private final List<DamageEventSystem> systems = new ArrayList<>();

    public void registerSystem(@Nonnull DamageEventSystem system) {
        systems.add(system);
    }

    public void damage(@Nonnull Store<EntityStore> store, @Nonnull Ref<EntityStore> target, @Nonnull Damage damage) {
        ArchetypeChunk<EntityStore> chunk = new ArchetypeChunk<>(store, List.of(target));
        for (DamageEventSystem system : systems) {
            if (system.getQuery().test(store, target)) {
                system.handle(0, chunk, store, new CommandBuffer<>(), damage);
            }
        }
    }
}
