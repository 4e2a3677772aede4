/*
 * Stand-in for the Hytale server: one run of a command, with its sender and parsed arguments.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.entity.entities.Player;

import java.util.Map;

import javax.annotation.Nonnull;

public class CommandContext {

    private final CommandSender sender;
    private final String inputString;
    private final AbstractCommand calledCommand;
    private final Map<RequiredArg<?>, Object> values;

    public CommandContext(CommandSender sender, String inputString, AbstractCommand calledCommand,
                          Map<RequiredArg<?>, Object> values) {
        this.sender = sender;
        this.inputString = inputString;
        this.calledCommand = calledCommand;
        this.values = values;
    }

    public void sendMessage(@Nonnull Message message) {
        sender.sendMessage(message);
    }

    public boolean isPlayer() {
        return sender instanceof Player;
    }

    public CommandSender sender() {
        return sender;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@Nonnull RequiredArg<T> arg) {
        return (T) values.get(arg);
    }

    /** The whole line as typed, command name included. */
    public String getInputString() {
        return inputString;
    }

    public AbstractCommand getCalledCommand() {
        return calledCommand;
    }
}
