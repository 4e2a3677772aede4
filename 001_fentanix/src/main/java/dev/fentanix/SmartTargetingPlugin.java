package dev.fentanix;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageEventSystem;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import dev.fentanix.commands.SmartTargetingCommand;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.annotation.Nonnull;

public class SmartTargetingPlugin extends JavaPlugin {

    // Track players who recently hit mobs: player UUID -> timestamp of last mob hit
    private static final long MOB_COMBAT_TIMEOUT_MS = 2000; // 2 seconds
    private final Map<UUID, Long> playerMobCombatTimestamps = new ConcurrentHashMap<>();
    private boolean enabled = true;
    private static SmartTargetingPlugin instance;

    public SmartTargetingPlugin(@Nonnull JavaPluginInit init) {
        super(init);
        instance = this;
    }

    public static SmartTargetingPlugin getInstance() {
        return instance;
    }

    @Override
    protected void setup() {
        // Register commands
        this.getCommandRegistry().registerCommand(
                new SmartTargetingCommand("smarttargeting", "Toggle smart targeting")
        );

        // Register the damage event system
        this.getEntityStoreRegistry().registerSystem(new SmartTargetingDamageSystem());
    }

    @Override
    protected void start() {
        this.getLogger().at(Level.INFO).log("SmartTargeting plugin started");
    }

    @Override
    protected void shutdown() {
        // Clean up any state
        playerMobCombatTimestamps.clear();
    }

    // Mark that a player hit a mob - called from the damage system
    public void markPlayerHitMob(UUID playerId) {
        playerMobCombatTimestamps.put(playerId, System.currentTimeMillis());
    }

    // Check if a player is currently in mob combat (recently hit a mob)
    public boolean isPlayerInMobCombat(UUID playerId) {
        Long timestamp = playerMobCombatTimestamps.get(playerId);
        if (timestamp == null) {
            return false;
        }
        return (System.currentTimeMillis() - timestamp) < MOB_COMBAT_TIMEOUT_MS;
    }

    // Register as a damage event system to intercept damage
    public class SmartTargetingDamageSystem extends DamageEventSystem {

        @Override
        public Query<EntityStore> getQuery() {
            // Query for any entity - we'll check if it's a player
            return Query.any();
        }

        @Override
        public void handle(
                int index,
                @Nonnull ArchetypeChunk<EntityStore> chunk,
                @Nonnull Store<EntityStore> store,
                @Nonnull CommandBuffer<EntityStore> commandBuffer,
                @Nonnull Damage damage
        ) {
            if (!enabled || damage.isCancelled()) {
                return;
            }

            Damage.Source source = damage.getSource();
            if (!(source instanceof Damage.EntitySource entitySource)) {
                return;
            }

            Ref<EntityStore> attackerRef = entitySource.getRef();

            // Get the attacker entity
            if (attackerRef == null) {
                return;
            }

            // Try to get Player component from attacker
            Player attackerPlayer = null;
            try {
                attackerPlayer = store.getComponent(attackerRef, Player.getComponentType());
            } catch (Exception e) {
                // Attacker is not a player
            }

            if (attackerPlayer == null) {
                // Attacker is not a player, not our concern
                return;
            }

            // Get the target entity being hit
            try {
                Player targetPlayer = chunk.getComponent(index, Player.getComponentType());

                // Check if target is a player
                if (targetPlayer != null) {
                    // Target is a player - prevent player vs player damage if attacker recently hit a mob
                    UUID attackerId = attackerPlayer.getUuid();

                    if (isPlayerInMobCombat(attackerId)) {
                        // Cancel the damage
                        damage.setCancelled(true);
                        getLogger().at(Level.INFO).log("Smart targeting: Blocked player damage (attacker in mob combat)");
                    }
                } else {
                    // Target is NOT a player (it's a mob) - mark that player is hitting mobs
                    getLogger().at(Level.INFO).log("Hitting Mob");
                    UUID attackerId = attackerPlayer.getUuid();
                    markPlayerHitMob(attackerId);
                }
            } catch (Exception e) {
                // Any failure while handling the target is treated as a mob hit
                getLogger().at(Level.INFO).log("Hitting Mob");
                UUID attackerId = attackerPlayer.getUuid();
                markPlayerHitMob(attackerId);
            }
        }
    }

    // Enable/disable capability, toggled via command
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
