/*
 * Registers the "sleeppercentage" command group with its get and set subcommands, giving both the
 * same plugin instance so they act on it.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.server.core.command.system.basecommands.AbstractCommandCollection;

import dev.fentanix.SleepPercentage;

/**
 * Collection command that groups sleep percentage subcommands.
 */
public class SleepPercentageCommand extends AbstractCommandCollection {

    public SleepPercentageCommand(SleepPercentage plugin) {
        super("sleeppercentage", "Manage sleep percentage settings");
        this.addSubCommand(new GetSleepPercentageCommand(plugin));
        this.addSubCommand(new SetSleepPercentageCommand(plugin));
    }
}
