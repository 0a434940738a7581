/*
 * Checks that the chisel behaves the same when started through the NeoForge entry class:
 * registration, spawning from the screen, statue protection and client posing. In the NeoForge
 * tools tab the chisel comes after both items, not between them as under Fabric.
 */
package com.zenrolor.cobblechisel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.zenrolor.cobblechisel.neoforge.CobbleChiselNeoForge;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.neoforged.fml.NeoForgeHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NeoForgeTest {
    @BeforeAll
    static void start() throws Exception {
        NeoForgeHost.start(CobbleChiselNeoForge.class);
    }

    @BeforeEach
    void join() {
        Game.join();
    }

    @Test
    void theChiselIsRegisteredAndInTheToolsTab() {
        assertSame(CobbleChisel.CHISEL, class_7923.field_41178.method_10223(class_2960.method_60655("cobblechisel", "chisel")));
        assertEquals(List.of(class_1802.field_42716, class_1802.field_8868, CobbleChisel.CHISEL), NeoForgeHost.TOOLS_TAB);
    }

    @Test
    void createOnTheScreenSpawnsTheStatueOnTheServer() {
        // No species is picked, so Create uses the first one listed, Bulbasaur.
        Game.click(Game.useChiselOnBlock(), "Create");
        PokemonEntity statue = (PokemonEntity) Game.entities().get(0);
        assertEquals("Bulbasaur", statue.getPokemon().getSpecies().getName());
        assertEquals("Created a statue of Bulbasaur.", Game.player.messages.get(0).getString());
    }

    @Test
    void statuesRefuseDamageAndUseButASneakingChiselUseRemovesThem() {
        PokemonEntity statue = Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true, ChiselMaterial.NONE));
        assertFalse(statue.method_5643(new class_1282(), 5));
        assertEquals(class_1269.field_5814, Game.player.method_7287(statue, class_1268.field_5808));
        // An attack from a player who is neither sneaking nor creative leaves the statue in place.
        Game.player.method_7324(statue);
        assertEquals(List.of(statue), Game.entities());
        Game.player.method_6122(class_1268.field_5808, new class_1799(CobbleChisel.CHISEL));
        Game.player.method_5660(true);
        // Sneaking with the chisel in hand removes the statue.
        assertEquals(class_1269.field_5812, Game.player.method_7287(statue, class_1268.field_5808));
        assertEquals(List.of(), Game.entities());
    }

    @Test
    void aClientTickPutsAStatueIntoItsPose() {
        // The Walk statue's model is given its walking pose on the first tick.
        PosableState state = Game.model(Game.statue(Game.settings(ChiselAspects.StatuePose.WALK, true, ChiselMaterial.NONE)));
        Game.CLIENT.method_1574();
        assertEquals("walking", state.getCurrentPose());
    }
}
