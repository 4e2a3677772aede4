/*
 * Stand-in for the Hytale server: a command with its subcommands, required arguments and owner.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.protocol.GameMode;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AbstractCommand {

    private final String name;
    private final String description;
    protected final Map<String, AbstractCommand> subCommands = new LinkedHashMap<>();
    final List<RequiredArg<?>> requiredArgs = new ArrayList<>();
    boolean allowsExtraArguments;
    JavaPlugin owner;
    private AbstractCommand parent;

    protected AbstractCommand(@Nonnull String name, @Nonnull String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void addSubCommand(@Nonnull AbstractCommand command) {
        command.parent = this;
        subCommands.put(command.getName(), command);
    }

    public <T> RequiredArg<T> withRequiredArg(String name, String description, ArgumentType<T> type) {
        RequiredArg<T> arg = new RequiredArg<>(name, description, type);
        requiredArgs.add(arg);
        return arg;
    }

    /** The stand-in checks no permissions: every sender may run every command. */
    public void setPermissionGroup(GameMode permissionGroup) {
    }

    public void setAllowsExtraArguments(boolean allowsExtraArguments) {
        this.allowsExtraArguments = allowsExtraArguments;
    }

    /** The plugin that registered this command, or that registered the command it belongs to. */
    @Nullable
    public JavaPlugin getOwner() {
        return parent != null ? parent.getOwner() : owner;
    }

    @Nullable
    protected abstract CompletableFuture<Void> execute(@Nonnull CommandContext context);
}
