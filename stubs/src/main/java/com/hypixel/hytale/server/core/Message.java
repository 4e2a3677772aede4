/*
 * Stand-in for the Hytale server: a chat message.
 */
package com.hypixel.hytale.server.core;

import javax.annotation.Nonnull;

public class Message {

    private final String text;

    private Message(String text) {
        this.text = text;
    }

    public static Message raw(@Nonnull String text) {
        return new Message(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
