/*
 * Plugin class that builds its sleep percentage config from its data directory during construction
 * and registers /sleeppercentage, which reads and writes the value through the two delegating
 * methods.
 */
package dev.fentanix;

import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;

import dev.fentanix.commands.SleepPercentageCommand;
import dev.fentanix.config.SleepPercentageConfig;

import javax.annotation.Nonnull;

/**
 * SleepPercentage Plugin - keeps the sleep percentage in config.properties in its data directory.
 */
public class SleepPercentage extends JavaPlugin {

    private final SleepPercentageConfig config;

    public SleepPercentage(@Nonnull JavaPluginInit init) {
        super(init);
        // Built in the constructor, so the config exists before setup registers the command that
        // uses it.
        this.config = new SleepPercentageConfig(getDataDirectory());
    }

    @Override
    protected void setup() {
        this.getCommandRegistry().registerCommand(new SleepPercentageCommand(this));
    }

    public int getSleepPercentage() {
        return config.getSleepPercentage();
    }

    public boolean setSleepPercentage(int sleepPercentage) {
        return config.setSleepPercentage(sleepPercentage);
    }
}
