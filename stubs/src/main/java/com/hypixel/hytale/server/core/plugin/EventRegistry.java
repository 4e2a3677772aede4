/*
 * Stand-in for the Hytale server: the handlers of each event class, which get every such event.
 */
package com.hypixel.hytale.server.core.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

public class EventRegistry {

    private final Map<Class<?>, List<Consumer<Object>>> handlers = new HashMap<>();

    public <E> void registerGlobal(@Nonnull Class<E> eventClass, @Nonnull Consumer<E> handler) {
        handlers.computeIfAbsent(eventClass, key -> new ArrayList<>()).add(event -> handler.accept(eventClass.cast(event)));
    }

    public void dispatch(@Nonnull Object event) {
        handlers.getOrDefault(event.getClass(), List.of()).forEach(handler -> handler.accept(event));
    }
}
