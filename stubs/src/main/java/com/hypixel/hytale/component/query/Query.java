/*
 * Stand-in for the Hytale server: selects the entities that a system handles.
 */
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;

public interface Query<ECS> {

    boolean test(Store<ECS> store, Ref<ECS> ref);

    static <ECS> Query<ECS> any() {
        return (store, ref) -> true;
    }
}
