/*
 * Stand-in for the Hytale server: parses one typed word into an argument value, throwing
 * IllegalArgumentException when the word is not one.
 */
package com.hypixel.hytale.server.core.command.system.arguments.types;

public interface ArgumentType<T> {

    T parse(String word);
}
