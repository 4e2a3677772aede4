/*
 * Stand-in for the Hytale server: the key under which a Store keeps one kind of component.
 */
package com.hypixel.hytale.component;

public class ComponentType<ECS, T> {

    private final Class<T> componentClass;

    public ComponentType(Class<T> componentClass) {
        this.componentClass = componentClass;
    }

    public T cast(Object component) {
        return componentClass.cast(component);
    }
}
