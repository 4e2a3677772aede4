/*
 * Handles the "set" subcommand: it scans the raw command text for the first integer, checks that
 * it lies from 0 to 100, passes it to the plugin, and tells the sender whether the new value could
 * also be saved.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.basecommands.CommandBase;

import dev.fentanix.SleepPercentage;

import javax.annotation.Nonnull;

/**
 * Command to set the sleep percentage.
 */
public class SetSleepPercentageCommand extends CommandBase {

    private final SleepPercentage plugin;

    public SetSleepPercentageCommand(SleepPercentage plugin) {
        super("set", "Set the sleep percentage (usage: set <0-100>)");
        this.plugin = plugin;
        this.setAllowsExtraArguments(true);
    }

    @Override
    protected void executeSync(@Nonnull CommandContext context) {
        String input = context.getInputString().trim();
        // An input such as "sleeppercentage set 50" splits into three tokens; the first two fail
        // to parse and are skipped, so 50 is used.
        String[] parts = input.split("\\s+");
        
        // Use the first numeric token; command names are skipped
        for (String part : parts) {
            try {
                int percentage = Integer.parseInt(part);
                // A first number outside the range, such as 150, ends the command with an error,
                // and no later token is tried.
                if (percentage < 0 || percentage > 100) {
                    context.sendMessage(Message.raw("Percentage must be between 0 and 100"));
                    return;
                }
                
                boolean saved = plugin.setSleepPercentage(percentage);
                context.sendMessage(Message.raw("Sleep percentage set to " + percentage + "%"
                        + (saved ? "" : ", but it could not be saved")));
                return;
            } catch (NumberFormatException e) {
                // Continue to next part
            }
        }
        
        context.sendMessage(Message.raw("Usage: /sleeppercentage set <0-100>"));
    }
}
