/*
 * Tests the client side of the chisel: where a statue is aimed, how the screen lists, searches and
 * sets each option, and how client ticks and texture suppliers treat placed statues. Each test
 * starts from the fresh world Game.join builds, but the species registry is shared, so species one
 * test adds stay for later tests. Screens are driven through Game's helpers, which click widgets
 * by label prefix and read back the strings a render draws.
 */
package com.zenrolor.cobblechisel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.gui.summary.widgets.ModelWidget;
import com.cobblemon.mod.common.client.render.AnimatedModelTextureSupplier;
import com.cobblemon.mod.common.client.render.StaticModelTextureSupplier;
import com.cobblemon.mod.common.client.render.VariableModelTextureSupplier;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Species;
import com.zenrolor.cobblechisel.client.ChiselScreen;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.fabricmc.loader.FabricHost;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FabricClientTest {
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        FabricHost.start();
    }

    @BeforeEach
    void join() {
        Game.join();
    }

    @Test
    void theChiselAimsBesideTheHitFaceOrAlongTheLookAndOnlyOpensOnTheClient() {
        // Cancel closes the screen, and the entity read with get(0) below is the one Create
        // places.
        Game.click(Game.useChiselOnBlock(), "Cancel");
        assertNull(Game.CLIENT.field_1755);
        Game.CLIENT.field_1724.method_36456(30);
        Game.click(Game.useChiselOnBlock(), "Create");
        assertNull(Game.CLIENT.field_1755);
        PokemonEntity onBlock = (PokemonEntity) Game.entities().get(0);
        // A hit on the top face of (2, 63, 5) puts the statue on that block's centre one higher:
        // (2 + 0.5, 63 + 1, 5 + 0.5).
        assertEquals(new class_243(2.5, 64, 5.5), onBlock.method_19538());
        // The statue is turned half a circle from the player's yaw: 30 - 180 = -150.
        assertEquals(-150F, onBlock.method_36454());

        // With no hit target, the chisel is used in the air, so placement falls back to the look
        // direction.
        Game.CLIENT.field_1765 = null;
        Game.CLIENT.field_1724.method_36456(0);
        new class_1799(CobbleChisel.CHISEL).method_7913(Game.CLIENT.field_1687, Game.CLIENT.field_1724, class_1268.field_5808);
        Game.click(Game.CLIENT.field_1755, "Create");
        // From the eye at 64 + 1.62 with yaw 0, the statue lands 4 blocks straight ahead on z. The
        // float is widened to double so the expected value carries the same rounding as a float
        // eye height.
        assertEquals(new class_243(0, 64 + (double) 1.62F, 4), Game.entities().get(1).method_19538());

        // Using the chisel with the server world and server player opens no screen.
        new class_1799(CobbleChisel.CHISEL).method_7913(Game.world, Game.player, class_1268.field_5808);
        assertNull(Game.CLIENT.field_1755);
    }

    @Test
    void theScreenSearchesScrollsSelectsAndPreviewsEveryOption() {
        // Adds ZubatB to ZubatN, 13 species, for 15 in all together with Bulbasaur and Vulpix.
        for (int i = 1; i <= 13; i++) {
            PokemonSpecies.INSTANCE.getSpecies().add(new Species("Zubat" + (char) ('A' + i), List.of()));
        }
        ChiselScreen screen = Game.useChiselOnBlock();
        assertEquals(List.of("Chisel a Statue", "Bulbasaur", "Vulpix", "ZubatB"), Game.drawn(screen).subList(0, 4));
        // Scrolling by -1 moves the list one row on, so ZubatC takes the second place.
        screen.method_25401(0, 0, 0, -1);
        assertEquals("ZubatC", Game.drawn(screen).get(1));
        ((class_342) screen.method_25396().get(0)).method_1852("  VUL ");
        // Surrounding spaces and case are ignored, and 1 / 15 counts the matches against all
        // species.
        assertEquals(List.of("Chisel a Statue", "Vulpix", "1 / 15"), Game.drawn(screen).subList(0, 3));
        screen.method_25402(100, 110, 0);
        // Each option is clicked once, stepping it from its default to the value the labels below
        // show.
        for (String option : List.of("Form", "Shiny", "Gender", "Material", "Pose", "Animation", "Scale")) {
            Game.click(screen, option);
        }
        ModelWidget preview = (ModelWidget) screen.method_25396().get(screen.method_25396().size() - 1);
        assertSame(Game.VULPIX, preview.getPokemon().getSpecies());
        // The preview carries only the look aspects. The statue, frozen and pose aspects appear
        // once Create builds the statue.
        assertEquals(Set.of("alolan", "shiny", "female", "chisel_material_stone"), preview.getPokemon().getAspects());
        assertEquals(List.of("Pose: Walk", "Form: Alolan", "Gender: Female", "Shiny: On", "Material: Stone",
                "Animation: Frozen", "Scale: 0.27x", "Create", "Cancel"), Game.drawn(screen).subList(6, 15));
        // Resizing rebuilds the widgets, and the preview must still be the last of them.
        screen.method_25423(Game.CLIENT, 800, 450);
        assertInstanceOf(ModelWidget.class, screen.method_25396().get(screen.method_25396().size() - 1));

        Game.click(screen, "Create");
        PokemonEntity statue = (PokemonEntity) Game.entities().get(0);
        assertEquals(Set.of("alolan", "shiny", "female", "chisel_material_stone", "chisel_statue", "chisel_frozen",
                "chisel_pose_walk"), statue.getAspects());
        assertEquals(0.27F, statue.getPokemon().getScaleModifier(), 0.005F);
    }

    @Test
    void aClientTickHoldsEachStatueOnItsYawAndInItsStoredPose() {
        PokemonEntity battle = Game.statue(Game.settings(ChiselAspects.StatuePose.BATTLE, true, ChiselMaterial.NONE));
        PokemonEntity walk = Game.statue(Game.settings(ChiselAspects.StatuePose.WALK, true, ChiselMaterial.NONE));
        PosableState battleState = Game.model(battle);
        PosableState walkState = Game.model(walk);
        // Sets the yaw to 45, then writes 10 and 20 through two more setters. After one tick, both
        // fields checked below read 45 again.
        battle.method_36456(45);
        battle.method_5636(10);
        battle.method_5847(20);
        Game.CLIENT.method_1574();
        assertEquals(List.of(45F, 45F), List.of(battle.field_6283, battle.field_6241));
        // battle_idle shares the STAND type with standing, which comes first, so getting
        // battle_idle shows the battle pose is chosen by name, not by the first matching type.
        assertEquals("battle_idle", battleState.getCurrentPose());
        assertEquals("walking", walkState.getCurrentPose());
    }

    @Test
    void frozenStatuesStayAtAgeZeroWhileOthersAnimate() {
        // Passing false for animation makes the frozen statue. The wild Bulbasaur is a control
        // that is not a statue.
        PosableState frozen = Game.model(Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, false, ChiselMaterial.NONE)));
        PosableState animated = Game.model(Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true, ChiselMaterial.NONE)));
        PosableState wild = (PosableState) Game.wild().getDelegate();
        Game.CLIENT.method_1574();
        Game.CLIENT.method_1574();
        // Two ticks take the animated statue and the wild one to age 2, while the frozen one holds
        // at 0.
        assertEquals(List.of(0F, 2F, 2F), List.of(frozen.getAge(), animated.getAge(), wild.getAge()));
    }

    @Test
    void materialStatuesAreDrawnWithARecolouredCachedCopyOfTheirTexture() {
        class_2960 texture = class_2960.method_60655("cobblemon", "textures/pokemon/vulpix.png");
        PosableState stone = (PosableState) Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true,
                ChiselMaterial.STONE)).getDelegate();
        PosableState natural = (PosableState) Game.statue(Game.settings(ChiselAspects.StatuePose.STAND, true,
                ChiselMaterial.NONE)).getDelegate();
        // Each supplier kind must give the same recoloured id for a stone statue and the plain
        // texture for a statue without a material.
        List<Function<PosableState, class_2960>> suppliers = List.of(new StaticModelTextureSupplier(texture)::invoke,
                new AnimatedModelTextureSupplier(List.of(texture))::invoke,
                new VariableModelTextureSupplier(Map.of(), texture)::invoke);
        for (Function<PosableState, class_2960> supplier : suppliers) {
            class_2960 recoloured = supplier.apply(stone);
            // The id puts the material name, the source namespace and the source path without .png
            // under the cobblechisel namespace.
            assertEquals(class_2960.method_60655("cobblechisel", "material/stone/cobblemon/textures/pokemon/vulpix"), recoloured);
            // assertSame shows that the second call returns the cached instance, not a rebuilt
            // one.
            assertSame(recoloured, supplier.apply(stone));
            assertEquals(texture, supplier.apply(natural));
        }
        int pixel = Game.CLIENT.method_1531().method_4619(suppliers.get(0).apply(stone)).method_4525().method_4315(0, 0);
        // The first pixel must differ from the stated colour. Its top byte, read with an unsigned
        // shift so the sign bit does not spread, stays 0xFF.
        assertNotEquals(0xFF2878C8, pixel);
        assertEquals(0xFF, pixel >>> 24);
    }
}
