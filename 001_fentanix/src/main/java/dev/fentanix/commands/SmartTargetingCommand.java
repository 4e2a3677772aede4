/*
 * Toggles the plugin's smart-targeting flag from a chat command: the command's owner is matched to
 * the plugin, its flag is inverted and the new state is sent back to the caller.
 */
package dev.fentanix.commands;

import com.hypixel.hytale.protocol.GameMode;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.basecommands.CommandBase;

import dev.fentanix.SmartTargetingPlugin;

import javax.annotation.Nonnull;

public class SmartTargetingCommand extends CommandBase {

    public SmartTargetingCommand(String name, String description) {
        super(name,  description);
        this.setPermissionGroup(GameMode.Adventure);
        this.setPermissionGroup(GameMode.Creative);
    }

    @Override
    protected void executeSync(@Nonnull CommandContext context) {
        // Get the plugin instance
        if (context.getCalledCommand().getOwner() instanceof SmartTargetingPlugin plugin) {
            // Each run flips the current flag; while it is false the damage system returns at
            // once, so mob-combat timestamps are neither recorded nor checked.
            boolean newState = !plugin.isEnabled();
            plugin.setEnabled(newState);
            String status = newState ? "enabled" : "disabled";
            context.sendMessage(Message.raw("Smart targeting " + status));
        } else {
            // Reached when the command's owner is not the plugin; the flag is left unchanged.
            context.sendMessage(Message.raw("Error: Could not find SmartTargeting plugin"));
        }
    }
}
