/*
 * Installs two client hooks for chiselled statue Pokémon. At startup it gives ChiselItem a
 * callback that opens a ChiselScreen for the target computed by ChiselTarget. At the end of every
 * client tick it scans the world's entities, skips anything that is not a statue PokemonEntity,
 * locks each statue's body and head to its yaw, and applies the pose read from its aspects. Both
 * pose helpers call into the PosableState only when its current pose differs from the requested
 * one.
 */
package com.zenrolor.cobblechisel.client;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.zenrolor.cobblechisel.ChiselAspects;
import com.zenrolor.cobblechisel.ChiselItem;
import com.zenrolor.cobblechisel.StatueManager;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_310;

/**
 * Client-side: wires the chisel to its screen. Each tick it pins every statue's
 * body and head rotation to its yaw and forces the pose stored in its aspects.
 */
@Environment(EnvType.CLIENT)
public class CobbleChiselClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ChiselItem.screenOpener = () -> {
            class_310 mc = class_310.method_1551();
            // Posting through execute runs the screen change on the client thread, and the target
            // is computed when the opener fires, not when it is installed.
            mc.execute(() -> mc.method_1507(new ChiselScreen(ChiselTarget.compute(mc))));
        };

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // With no world loaded there are no entities to scan.
            if (mc.field_1687 == null) return;

            for (class_1297 entity : mc.field_1687.method_18112()) {
                if (!(entity instanceof PokemonEntity pokemon) || !StatueManager.isStatue(pokemon)) continue;

                // Writing yaw through both setters and both fields means that, after this block,
                // body and head rotation equal the entity's yaw on every tick.
                float yaw = pokemon.method_36454();
                pokemon.method_5636(yaw);
                pokemon.field_6220 = yaw;
                pokemon.method_5847(yaw);
                pokemon.field_6259 = yaw;

                // A non-null named pose takes precedence over the pose type. Statues whose
                // delegate is not a PosableState keep their rotation but get no forced pose.
                var pose = ChiselAspects.readPose(pokemon.getAspects());
                if (pokemon.getDelegate() instanceof PosableState posable) {
                    if (pose.namedPose() != null) {
                        forceNamedPose(posable, pose.namedPose());
                    } else {
                        forcePoseType(posable, pose.poseType());
                    }
                }
            }
        });
    }

    /** Keeps the current pose if it already supports the type, else swaps in a suitable pose. */
    private static void forcePoseType(PosableState posable, PoseType type) {
        PosableModel model = posable.getCurrentModel();
        if (model == null) return;

        // A null pose name, or a name missing from the model's pose map, falls through to
        // setPoseToFirstSuitable.
        String currentName = posable.getCurrentPose();
        if (currentName != null) {
            Pose current = model.getPoses().get(currentName);
            if (current != null && current.getPoseTypes().contains(type)) return;
        }
        posable.setPoseToFirstSuitable(type);
    }

    /** Switches to the first model pose whose lowercased name contains the requested fragment. */
    private static void forceNamedPose(PosableState posable, String fragment) {
        PosableModel model = posable.getCurrentModel();
        if (model == null) return;

        String current = posable.getCurrentPose();
        for (String name : model.getPoses().keySet()) {
            // The fragment is compared as given against lowercased names. The first match in the
            // map's iteration order wins, and if nothing matches the pose stays unchanged.
            if (name.toLowerCase(Locale.ROOT).contains(fragment)) {
                if (!name.equals(current)) posable.setPose(name);
                return;
            }
        }
    }
}
