/*
 * Stand-in for the Hytale server: keeps the registered commands and runs a typed line. The root
 * command is found by name and its subcommands by the next words; the declared required arguments
 * then take the following words in order, and words left over are refused unless the command
 * allows extra arguments.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class CommandManager {

    private final Map<String, AbstractCommand> commands = new HashMap<>();

    public void register(@Nonnull JavaPlugin owner, @Nonnull AbstractCommand command) {
        command.owner = owner;
        commands.put(command.getName(), command);
    }

    /** Runs a line such as "/mapzoom min 5" for the sender. */
    public void handle(@Nonnull CommandSender sender, @Nonnull String input) {
        String[] words = input.substring(1).trim().split("\\s+");
        AbstractCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage(Message.raw("§cUnknown command: " + words[0]));
            return;
        }
        int next = 1;
        while (next < words.length && command.subCommands.containsKey(words[next])) {
            command = command.subCommands.get(words[next++]);
        }
        Map<RequiredArg<?>, Object> values = new HashMap<>();
        for (RequiredArg<?> arg : command.requiredArgs) {
            if (next >= words.length) {
                sender.sendMessage(Message.raw("§cMissing argument " + arg.getName() + ": " + arg.getDescription()));
                return;
            }
            String word = words[next++];
            try {
                values.put(arg, arg.getType().parse(word));
            } catch (IllegalArgumentException e) {
                sender.sendMessage(Message.raw("§cInvalid value for " + arg.getName() + ": " + word));
                return;
            }
        }
        if (next < words.length && !command.allowsExtraArguments) {
            String extra = String.join(" ", Arrays.copyOfRange(words, next, words.length));
            sender.sendMessage(Message.raw("§cUnexpected arguments: " + extra));
            return;
        }
        command.execute(new CommandContext(sender, input, command, values));
    }
}
