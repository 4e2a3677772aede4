/*
 * Stand-in for the Hytale server: the game modes that commands name as permission groups.
 */
package com.hypixel.hytale.protocol;

public enum GameMode {
    Adventure,
    Creative
}
