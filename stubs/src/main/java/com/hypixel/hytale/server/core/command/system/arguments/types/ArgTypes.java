/*
 * Stand-in for the Hytale server: the argument types that the plugins declare.
 */
package com.hypixel.hytale.server.core.command.system.arguments.types;

public final class ArgTypes {

    public static final ArgumentType<Float> FLOAT = Float::valueOf;

    private ArgTypes() {
    }
}
