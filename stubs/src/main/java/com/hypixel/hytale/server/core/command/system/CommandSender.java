/*
 * Stand-in for the Hytale server: whoever runs a command, the console or a player.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;

import javax.annotation.Nonnull;

public interface CommandSender {

    void sendMessage(@Nonnull Message message);
}
