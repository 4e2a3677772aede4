/*
 * Stand-in for the Hytale server: handed to systems for deferred changes; the plugins make none.
 */
package com.hypixel.hytale.component;

public class CommandBuffer<ECS> {
}
