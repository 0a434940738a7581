/*
 * Wires the chisel into game events: it holds the single chisel item, and its static hooks route
 * entity loads, damage, use, attacks and spawn requests to StatueManager. Each hook first checks
 * for a PokemonEntity marked as a statue, so other entities pass through. Statues are re-frozen
 * when loaded on the server, take no damage, and are removed only by a sneaking player holding the
 * chisel or a sneaking creative player attacking them.
 */
package com.zenrolor.cobblechisel;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CobbleChisel {
    public static final String MOD_ID = "cobblechisel";
    public static final Logger LOGGER = LoggerFactory.getLogger("Cobblemon - Chisel");

    public static ChiselItem CHISEL;
    private CobbleChisel() {}

    public static class_2960 id(final String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Builds the item once with a stack size of one; later calls return the same instance, which
     * onUseEntity compares the held stack against.
     */
    public static ChiselItem createItem() {
        if (CHISEL == null) {
            CHISEL = new ChiselItem(new class_1792.class_1793().method_7889(1));
        }
        return CHISEL;
    }

    private static boolean isStatue(final class_1297 entity) {
        return entity instanceof PokemonEntity pokemon && StatueManager.isStatue(pokemon);
    }

    /**
     * Re-applies the statue state when a statue is (re)added to a server world.
     */
    public static void onEntityLoaded(final class_1297 entity, final class_1937 level) {
        if (level.method_8608() || !(entity instanceof PokemonEntity pokemon)) {
            return;
        }
        if (StatueManager.isStatue(pokemon)) {
            StatueManager.applyStatueState(pokemon);
        }
    }

    /** Statues take no damage. */
    public static boolean shouldBlockDamage(final class_1297 victim) {
        return isStatue(victim);
    }

    public static class_1269 onUseEntity(final class_1657 player, final class_1937 level, final class_1268 hand,
            final class_1297 entity) {
        if (!(entity instanceof PokemonEntity pokemon)) {
            return class_1269.field_5811;
        }
        if (!StatueManager.isStatue(pokemon)) {
            return class_1269.field_5811;
        }

        // Removal needs the chisel in the interacting hand plus sneaking; only the server discards
        // the entity, while the client just reports success.
        final boolean holdingChisel = player.method_5998(hand).method_31574(CHISEL);
        if (holdingChisel && player.method_5715()) {
            if (!level.method_8608()) {
                pokemon.method_31472();
            }
            return class_1269.field_5812;
        }
        // Any other interaction with a statue is blocked.
        return class_1269.field_5814;
    }

    public static class_1269 onAttackEntity(final class_1657 player, final class_1937 level, final class_1297 entity) {
        if (!(entity instanceof PokemonEntity pokemon) || !StatueManager.isStatue(pokemon)) {
            return class_1269.field_5811;
        }
        // Attacks on a statue always fail; a sneaking creative player's attack also discards it on
        // the server.
        if (!level.method_8608() && player.method_7337() && player.method_5715()) {
            pokemon.method_31472();
        }
        return class_1269.field_5814;
    }

    public static void handleSpawn(final class_3222 player, final SpawnStatuePayload payload) {
        // The payload's settings go on as received; spawn sanitizes them before use.
        StatueManager.spawn(player, payload.settings(), payload.pos(), payload.yaw());
    }
}
