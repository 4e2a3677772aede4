/*
 * Stand-in for the Hytale server: loads the plugin jars named as arguments, starts them and plays
 * the server's part from console lines until "stop" or the end of input:
 *   join NAME            player NAME enters the world, and a PlayerReadyEvent goes out
 *   /COMMAND ...         the console runs a command
 *   NAME /COMMAND ...    player NAME runs a command
 *   hit NAME TARGET      player NAME damages the player TARGET, or else the mob of that name
 */
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.command.system.CommandManager;
import com.hypixel.hytale.server.core.command.system.CommandSender;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class StandInServer {

    private final CommandManager commandManager = new CommandManager();
    private final EventRegistry eventRegistry = new EventRegistry();
    private final EntityStoreRegistry entityStoreRegistry = new EntityStoreRegistry();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PrintStream out;
    private final Path dataRoot;
    private final World world;
    private final CommandSender console;

    public StandInServer(PrintStream out, Path dataRoot) {
        this.out = out;
        this.dataRoot = dataRoot;
        this.world = new World(out);
        this.console = message -> out.println("[console] " + message);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out, Path.of(""));
        for (String jar : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {Path.of(jar).toUri().toURL()},
                    StandInServer.class.getClassLoader());
            server.load(loader, loader.findResource("manifest.json"));
        }
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.shutdown();
    }

    /** Creates the Main class of a plugin's manifest.json, with the plugin's own data folder. */
    public JavaPlugin load(ClassLoader loader, URL manifest) throws Exception {
        JsonObject json;
        try (Reader reader = new InputStreamReader(manifest.openStream(), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JavaPluginInit init = new JavaPluginInit(this, dataRoot.resolve(json.get("Name").getAsString()));
        JavaPlugin plugin = Class.forName(json.get("Main").getAsString(), true, loader)
                .asSubclass(JavaPlugin.class).getConstructor(JavaPluginInit.class).newInstance(init);
        plugins.add(plugin);
        return plugin;
    }

    public void start() {
        plugins.forEach(JavaPlugin::setup);
        plugins.forEach(JavaPlugin::start);
    }

    public void shutdown() {
        plugins.forEach(JavaPlugin::shutdown);
    }

    /** Plays one console line; returns false on "stop". */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = world.getPlayer(words[0]);
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].equals("join") && words.length == 2) {
            eventRegistry.dispatch(new PlayerReadyEvent(world.join(words[1])));
        } else if (words[0].equals("hit") && words.length == 3) {
            hit(words[1], words[2]);
        } else if (words[0].startsWith("/")) {
            commandManager.handle(console, line.trim());
        } else if (words.length > 1 && words[1].startsWith("/") && player != null) {
            commandManager.handle(player, line.trim().substring(words[0].length()).trim());
        } else {
            out.println("Unknown console line (or no player of that name): " + line);
        }
        return true;
    }

    private void hit(String attacker, String target) {
        if (world.getPlayer(attacker) == null) {
            out.println("No player named " + attacker);
            return;
        }
        Damage damage = new Damage(new Damage.EntitySource(world.getOrSpawn(attacker)));
        Ref<EntityStore> targetRef = world.getOrSpawn(target);
        entityStoreRegistry.damage(world.getStore(), targetRef, damage);
        out.println(attacker + " hits " + target + ": " + (damage.isCancelled() ? "cancelled" : "dealt"));
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public EntityStoreRegistry getEntityStoreRegistry() {
        return entityStoreRegistry;
    }
}
