/*
 * Builds the shared game state the tests act in, and the player actions they perform. join
 * replaces the server world, player and client view before each test, while the client, the
 * species registry and the Vulpix species last for the whole run. The helpers send spawn requests
 * as the Create button does, use the chisel on a block to open its screen, click widgets by label
 * and read back what a screen draws.
 */
package com.zenrolor.cobblechisel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Species;
import com.zenrolor.cobblechisel.client.ChiselClient;
import com.zenrolor.cobblechisel.client.ChiselScreen;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The game's part in the tests: a world joined by one player, and what that player does in it. */
final class Game {
    /**
     * Vulpix has a Normal form with no aspects and an Alolan form that adds the alolan aspect.
     */
    static final Species VULPIX = new Species("Vulpix",
            List.of(new FormData("Normal", List.of()), new FormData("Alolan", List.of("alolan"))));
    /**
     * There is one client for all tests, so join must clear what the last test left in it.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static class_3218 world;
    static ServerPlayer player;

    static {
        // Runs once, when Game is first used. Species that a test adds later stay in the registry.
        PokemonSpecies.INSTANCE.getSpecies().addAll(List.of(new Species("Bulbasaur", List.of()), VULPIX));
    }

    private Game() {
    }

    /** A new server world with the player at (0, 64, 0) facing south, and the client joined to it. */
    static void join() {
        world = new class_3218(new MinecraftServer());
        player = new ServerPlayer(world);
        player.method_5808(0, 64, 0, 0, 0);
        // The client world and player are built over the server ones, so client actions reach this
        // test's world.
        CLIENT.field_1687 = new class_638(world);
        CLIENT.field_1724 = new class_746(CLIENT.field_1687, player);
        CLIENT.field_1724.method_5808(0, 64, 0, 0, 0);
        // Clears any screen a previous test left open.
        CLIENT.field_1755 = null;
    }

    static List<class_1297> entities() {
        // Copies the world's entities into a list so tests can index them and compare them with
        // List.of.
        List<class_1297> entities = new ArrayList<>();
        world.method_27909().forEach(entities::add);
        return entities;
    }

    /** Sends a spawn request the way the Create button does, and returns the statue it placed. */
    static PokemonEntity statue(StatueSettings settings) {
        // (0.5, 64, 2.5) is about 2.55 blocks from the player, inside reach. If the request is
        // refused, this returns an older entity, or throws on get(-1) in an empty world.
        ChiselClient.sender.accept(new SpawnStatuePayload(settings, new class_243(0.5, 64, 2.5), 0));
        return (PokemonEntity) entities().get(entities().size() - 1);
    }

    static StatueSettings settings(ChiselAspects.StatuePose pose, boolean animated, ChiselMaterial material) {
        // Normal form, not shiny, male and scale 1, leaving pose, animation and material to each
        // test.
        return new StatueSettings(VULPIX.getResourceIdentifier(), "Normal", pose, false, Gender.MALE, 1, animated, material);
    }

    static PokemonEntity wild() {
        PokemonProperties properties = new PokemonProperties();
        // The string must equal a registered species' identifier text, or createEntity throws.
        properties.setSpecies(class_2960.method_60655("cobblemon", "bulbasaur").toString());
        PokemonEntity wild = properties.createEntity(world);
        world.method_8649(wild);
        return wild;
    }

    /** Gives the statue's model the poses battle_idle and walking (stand and walk types) and a standing pose. */
    static PosableState model(PokemonEntity pokemon) {
        Map<String, Pose> poses = new LinkedHashMap<>();
        poses.put("standing", new Pose(Set.of(PoseType.STAND)));
        poses.put("walking", new Pose(Set.of(PoseType.WALK)));
        // battle_idle has the same STAND type as standing, which the linked map keeps first.
        poses.put("battle_idle", new Pose(Set.of(PoseType.STAND)));
        PosableState state = (PosableState) pokemon.getDelegate();
        state.setCurrentModel(new PosableModel(poses));
        return state;
    }

    /** The client player uses the chisel on the top of the block at (2, 63, 5) and gets the screen it opens. */
    static ChiselScreen useChiselOnBlock() {
        class_3965 hit = new class_3965(new class_2338(2, 63, 5), class_2350.field_11036);
        CLIENT.field_1765 = hit;
        class_1799 chisel = new class_1799(CobbleChisel.CHISEL);
        CLIENT.field_1724.method_6122(class_1268.field_5808, chisel);
        chisel.method_7981(new class_1838(CLIENT.field_1724, class_1268.field_5808, hit));
        // Returns whatever screen is open after the use, which is null if the use opened none.
        return (ChiselScreen) CLIENT.field_1755;
    }

    static void click(class_437 screen, String label) {
        for (class_339 widget : screen.method_25396()) {
            if (widget.method_25369().getString().startsWith(label)) {
                // The point 5 pixels inside the widget's top-left corner falls on it, and the
                // assertion fails if the screen reports the click as unhandled.
                assertTrue(screen.method_25402(widget.method_46426() + 5, widget.method_46427() + 5, 0));
                return;
            }
        }
        // A missing label fails the test instead of being skipped.
        throw new AssertionError("No widget labelled " + label);
    }

    static List<String> drawn(class_437 screen) {
        class_332 context = new class_332();
        // Renders onto a fresh context and returns the strings that render recorded.
        screen.method_25394(context, 0, 0, 0);
        return context.strings;
    }
}
