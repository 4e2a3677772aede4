/*
 * Stand-in for the Hytale server: one hit on an entity, which a damage system may cancel.
 */
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class Damage {

    private final Source source;
    private boolean cancelled;

    public Damage(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public interface Source {
    }

    /** Damage dealt by another entity. */
    public static class EntitySource implements Source {

        private final Ref<EntityStore> ref;

        public EntitySource(Ref<EntityStore> ref) {
            this.ref = ref;
        }

        public Ref<EntityStore> getRef() {
            return ref;
        }
    }
}
