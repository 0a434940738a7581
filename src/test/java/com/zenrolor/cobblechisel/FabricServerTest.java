/*
 * Tests the server side of statues under the Fabric host. It covers the chisel's registration and
 * place in the tools tab, spawning from a client payload with its checks and messages, restoring
 * state when a statue enters a world, and how statues answer damage, use and attacks. Each test
 * starts from the fresh world Game.join builds, with the player at the origin.
 */
package com.zenrolor.cobblechisel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Gender;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.FabricHost;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FabricServerTest {
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        FabricHost.start();
    }

    @BeforeEach
    void join() {
        Game.join();
    }

    @Test
    void theChiselIsRegisteredAndSitsRightAfterTheBrush() {
        // The chisel must be registered as cobblechisel:chisel and sit between the two items shown
        // in the tools tab.
        assertSame(CobbleChisel.CHISEL, class_7923.field_41178.method_10223(class_2960.method_60655("cobblechisel", "chisel")));
        List<class_1792> tools = FabricHost.toolsTab();
        assertEquals(List.of(class_1802.field_42716, CobbleChisel.CHISEL, class_1802.field_8868), tools);
    }

    @Test
    void aPayloadFromTheClientSpawnsTheStatue() {
        // These settings differ from Game.settings in every field: the lower-case alolan form,
        // shiny, female, scale 2, not animated and gold.
        ClientPlayNetworking.send(new SpawnStatuePayload(new StatueSettings(Game.VULPIX.getResourceIdentifier(),
                "alolan", ChiselAspects.StatuePose.SLEEP, true, Gender.FEMALE, 2.0F, false, ChiselMaterial.GOLD),
                new class_243(1.5, 64, 3.5), 270));
        PokemonEntity statue = (PokemonEntity) Game.entities().get(0);
        // The statue's own aspects sit beside the look aspects, and chisel_frozen comes from
        // animated being false.
        assertEquals(Set.of("chisel_statue", "chisel_pose_sleep", "chisel_frozen", "chisel_material_gold", "alolan",
                "shiny", "female"), statue.getAspects());
        // Pose type recalculation must be off, alongside the four flags the statue sets.
        assertTrue(statue.method_5987() && statue.method_5947() && statue.method_5655() && statue.method_5701()
                && statue.method_5740() && !statue.getEnablePoseTypeRecalculation());
        assertEquals(class_243.field_1353, statue.method_18798());
        class_2945 tracked = statue.method_5841();
        assertTrue(tracked.method_12789(PokemonEntity.getUNBATTLEABLE()) && tracked.method_12789(PokemonEntity.getHIDE_LABEL()));
        // The SLEEP pose from the settings is written into the tracked pose type.
        assertEquals(PoseType.SLEEP, tracked.method_12789(PokemonEntity.getPOSE_TYPE()));
        assertEquals(new class_243(1.5, 64, 3.5), statue.method_19538());
        // A yaw of 270 comes back as 270 - 360 = -90 in all three yaw fields, with the pitch at 0.
        assertEquals(List.of(-90F, -90F, -90F, 0F), List.of(statue.method_36454(), statue.field_6283, statue.field_6241,
                statue.method_36455()));
        assertEquals(2.0F, statue.getPokemon().getScaleModifier());
        assertEquals("Created a statue of Vulpix.", Game.player.messages.get(0).getString());
    }

    @Test
    void aTooFarOrUnknownStatueIsRefusedWithAMessage() {
        // 48.1 blocks from the player at the origin is beyond reach, the unknown species cannot be
        // built, and a NaN x fails the reach check as well. Each request adds its own message in
        // order, and none of them spawns anything.
        ClientPlayNetworking.send(new SpawnStatuePayload(Game.settings(ChiselAspects.StatuePose.STAND, true,
                ChiselMaterial.NONE), new class_243(0, 64, 48.1), 0));
        ClientPlayNetworking.send(new SpawnStatuePayload(new StatueSettings(class_2960.method_60655("cobblemon", "missingno"),
                "Normal", ChiselAspects.StatuePose.STAND, false, Gender.MALE, 1, true, ChiselMaterial.NONE),
                new class_243(0, 64, 2), 0));
        ClientPlayNetworking.send(new SpawnStatuePayload(Game.settings(ChiselAspects.StatuePose.STAND, true,
                ChiselMaterial.NONE), new class_243(Double.NaN, 64, 2), 0));
        assertEquals(List.of(), Game.entities());
        assertEquals("[Too far away to place a statue., Could not create that statue., Too far away to place a statue.]",
                Game.player.messages.toString());
    }

    @Test
    void aStatueLoadedIntoAWorldGetsItsStateBack() {
        // Builds a statue from its aspects alone, with no payload, to show that adding it to a
        // world restores its flags and pose.
        PokemonProperties saved = new PokemonProperties();
        saved.setSpecies("cobblemon:vulpix");
        saved.setAspects(Set.of(ChiselAspects.STATUE, "chisel_pose_fly"));
        PokemonEntity statue = saved.createEntity(Game.world);
        Game.world.method_8649(statue);
        assertTrue(statue.method_5987() && statue.method_5655());
        assertEquals(PoseType.FLY, statue.method_5841().method_12789(PokemonEntity.getPOSE_TYPE()));
        // A wild one added the same way gets none of these flags.
        assertFalse(Game.wild().method_5987());
    }

    @Test
    void statuesRefuseDamageAndUseButTheChiselRemovesThem() {
        PokemonEntity statue = Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true, ChiselMaterial.NONE));
        PokemonEntity wild = Game.wild();
        // Damage is refused for the statue but accepted for the wild one.
        assertFalse(statue.method_5643(new class_1282(), 5));
        assertTrue(wild.method_5643(new class_1282(), 5));
        assertEquals(class_1269.field_5811, Game.player.method_7287(wild, class_1268.field_5808));
        // Using a statue empty-handed, or with the chisel while not sneaking, gives a different
        // result from the wild one and leaves the statue in place.
        assertEquals(class_1269.field_5814, Game.player.method_7287(statue, class_1268.field_5808));
        Game.player.method_6122(class_1268.field_5808, new class_1799(CobbleChisel.CHISEL));
        assertEquals(class_1269.field_5814, Game.player.method_7287(statue, class_1268.field_5808));
        Game.player.method_5660(true);
        // Only sneaking with the chisel in hand removes the statue, which leaves just the wild
        // one.
        assertEquals(class_1269.field_5812, Game.player.method_7287(statue, class_1268.field_5808));
        assertEquals(List.of(wild), Game.entities());
    }

    @Test
    void onlyASneakingCreativePlayersAttackRemovesAStatue() {
        PokemonEntity statue = Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true, ChiselMaterial.NONE));
        Game.player.method_5660(true);
        // Sneaking alone and creative alone both leave the statue. Only both together remove it.
        Game.player.method_7324(statue);
        Game.player.creative = true;
        Game.player.method_5660(false);
        Game.player.method_7324(statue);
        assertEquals(List.of(statue), Game.entities());
        Game.player.method_5660(true);
        Game.player.method_7324(statue);
        assertEquals(List.of(), Game.entities());
    }
}
