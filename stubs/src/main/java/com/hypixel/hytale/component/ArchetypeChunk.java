/*
 * Stand-in for the Hytale server: the entities that a system handles in one call, by index.
 */
package com.hypixel.hytale.component;

import java.util.List;

import javax.annotation.Nullable;

public class ArchetypeChunk<ECS> {

    private final Store<ECS> store;
    private final List<Ref<ECS>> refs;

    public ArchetypeChunk(Store<ECS> store, List<Ref<ECS>> refs) {
        this.store = store;
        this.refs = refs;
    }

    @Nullable
    public <T> T getComponent(int index, ComponentType<ECS, T> type) {
        return store.getComponent(refs.get(index), type);
    }
}
