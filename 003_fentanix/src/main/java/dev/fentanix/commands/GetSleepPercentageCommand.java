/*
 * Handles the "get" subcommand by reading the current value from the shared plugin object and
 * replying to the sender, without changing anything.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.basecommands.CommandBase;

import dev.fentanix.SleepPercentage;

import javax.annotation.Nonnull;

/**
 * Command to get the current sleep percentage.
 */
public class GetSleepPercentageCommand extends CommandBase {

    private final SleepPercentage plugin;

    public GetSleepPercentageCommand(SleepPercentage plugin) {
        super("get", "Get the current sleep percentage");
        this.plugin = plugin;
    }

    @Override
    protected void executeSync(@Nonnull CommandContext context) {
        int currentPercentage = plugin.getSleepPercentage();
        // The stored number is printed with a percent sign appended, so a value of 75 gives
        // "Current sleep percentage: 75%".
        context.sendMessage(Message.raw("Current sleep percentage: " + currentPercentage + "%"));
    }
}
