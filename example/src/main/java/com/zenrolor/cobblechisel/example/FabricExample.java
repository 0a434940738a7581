// Example: starts the mod through the Fabric host stand-in and plays one short session with the chisel.
package com.zenrolor.cobblechisel.example;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.render.StaticModelTextureSupplier;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.loader.FabricHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Runs the chisel flow end to end without a test framework, printing what the screen drew, each
 * statue's state and the player's messages instead of asserting them.
 */
public final class FabricExample {
    public static void main(String[] args) throws Exception {
        // The host has to start first, because play looks up the registered cobblechisel:chisel
        // item to build its chisel stack.
        FabricHost.start();
        play();
    }

    /** Uses the chisel on a block, picks options on the screen, presses Create, then lets the client tick. */
    static void play() {
        // The species registry holds only what is added here, and Bulbasaur comes first in the
        // list the screen shows. Each call to play adds these species again.
        PokemonSpecies.INSTANCE.getSpecies().addAll(List.of(new Species("Bulbasaur", List.of()), new Species("Vulpix",
                List.of(new FormData("Normal", List.of()), new FormData("Alolan", List.of("alolan"))))));
        class_3218 world = new class_3218(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(world);
        class_310 client = class_310.method_1551();
        // The client world and client player are built over the server ones, so what the screen
        // sends lands in the same world the loops below read.
        client.field_1687 = new class_638(world);
        client.field_1724 = new class_746(client.field_1687, player);
        // Both sides of the player stand at (0, 64, 0) with zero yaw and pitch, and the statue's
        // placement and reach are measured from here.
        player.method_5808(0, 64, 0, 0, 0);
        client.field_1724.method_5808(0, 64, 0, 0, 0);
        class_1799 chisel = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblechisel", "chisel")));
        client.field_1724.method_6122(class_1268.field_5808, chisel);

        // Aims at the top face of the block at (0, 63, 3). By the rule FabricClientTest checks,
        // the statue goes on that block's centre one higher, at (0.5, 64, 3.5).
        class_3965 hit = new class_3965(new class_2338(0, 63, 3), class_2350.field_11036);
        client.field_1765 = hit;
        chisel.method_7981(new class_1838(client.field_1724, class_1268.field_5808, hit));
        // The first widget is the search box. Typing vul leaves Vulpix as the only match, which
        // the click at (100, 110) then selects.
        class_437 screen = client.field_1755;
        ((class_342) screen.method_25396().get(0)).method_1852("vul");
        screen.method_25402(100, 110, 0);
        // One click each steps Form to Alolan, Material to Stone, Pose to Walk and Animation to
        // Frozen, as the client test asserts.
        for (String option : List.of("Form", "Material", "Pose", "Animation")) {
            click(screen, option);
        }
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);
        System.out.println("Screen: " + String.join(" | ", drawn.strings));
        click(screen, "Create");

        // The tick can only put a statue into a pose its model names. With standing and walking
        // given, a Walk statue settles on walking, as NeoForgeTest checks.
        for (class_1297 entity : world.method_27909()) {
            PosableState state = (PosableState) ((PokemonEntity) entity).getDelegate();
            Map<String, Pose> poses = new LinkedHashMap<>();
            poses.put("standing", new Pose(Set.of(PoseType.STAND)));
            poses.put("walking", new Pose(Set.of(PoseType.WALK)));
            state.setCurrentModel(new PosableModel(poses));
        }
        // Two ticks: a frozen statue's age stays at 0, while an animated one reaches 2.
        client.method_1574();
        client.method_1574();
        for (class_1297 entity : world.method_27909()) {
            PokemonEntity statue = (PokemonEntity) entity;
            PosableState state = (PosableState) statue.getDelegate();
            System.out.println("Statue: " + statue.getPokemon().getSpecies().getName() + " at " + statue.method_19538()
                    + " facing " + statue.method_36454() + ", aspects " + statue.getAspects() + ", pose "
                    + state.getCurrentPose() + ", age " + state.getAge() + ", drawn with " + new StaticModelTextureSupplier(
                    class_2960.method_60655("cobblemon", "textures/pokemon/vulpix.png")).invoke(state));
        }
        System.out.println("Player messages: " + player.messages);
    }

    /**
     * Clicks 5 pixels inside the first widget whose label starts with the text, so Form matches a
     * label like Form: Alolan. Unlike Game.click, it does nothing when no label matches.
     */
    private static void click(class_437 screen, String label) {
        for (class_339 widget : screen.method_25396()) {
            if (widget.method_25369().getString().startsWith(label)) {
                screen.method_25402(widget.method_46426() + 5, widget.method_46427() + 5, 0);
                return;
            }
        }
    }
}
