package dev.fentanix.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Handles loading and saving the sleep percentage configuration.
 */
public class SleepPercentageConfig {
    private int sleepPercentage = 100;
    private final Path configPath;

    public SleepPercentageConfig(Path dataDirectory) {
        // The file is resolved from the data directory, and loading runs at construction, so the
        // getter is valid immediately.
        this.configPath = dataDirectory.resolve("config.properties");
        load();
    }

    public int getSleepPercentage() {
        return sleepPercentage;
    }

    public boolean setSleepPercentage(int sleepPercentage) {
        // Clamps to 0-100, so 150 becomes 100 and -5 becomes 0; every set writes the file at once
        // and returns whether that write succeeded.
        this.sleepPercentage = Math.max(0, Math.min(100, sleepPercentage));
        return save();
    }

    private void load() {
        // With no file the default of 100 stays in place, and nothing is written until the first
        // set.
        if (Files.exists(configPath)) {
            try (InputStream is = Files.newInputStream(configPath)) {
                Properties props = new Properties();
                props.load(is);
                String value = props.getProperty("sleepPercentage", "100");
                // A file value such as 250 is clamped to 100; text that is not a number falls back
                // to 100.
                sleepPercentage = Math.max(0, Math.min(100, Integer.parseInt(value)));
            } catch (IOException | NumberFormatException e) {
                sleepPercentage = 100;
            }
        }
    }

    private boolean save() {
        try {
            Files.createDirectories(configPath.getParent());
            try (OutputStream os = Files.newOutputStream(configPath)) {
                Properties props = new Properties();
                props.setProperty("sleepPercentage", String.valueOf(sleepPercentage));
                props.store(os, "SleepPercentage Plugin Configuration");
            }
            return true;
        } catch (IOException e) {
            // Write failures are returned to the caller; the in-memory value is kept
            return false;
        }
    }
}
