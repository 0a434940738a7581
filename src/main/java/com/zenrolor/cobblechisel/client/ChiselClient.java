package com.zenrolor.cobblechisel.client;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.zenrolor.cobblechisel.ChiselAspects;
import com.zenrolor.cobblechisel.ChiselItem;
import com.zenrolor.cobblechisel.StatueManager;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_310;

/** Client wiring: the screen opener, the packet sender hookup and the static-pose fixer. */
public final class ChiselClient {
    /** Sends spawn requests to the server; does nothing until it is replaced on the client. */
    public static Consumer<SpawnStatuePayload> sender = p -> {
    };

    private ChiselClient() {
    }

    /** Hook the chisel so it opens our screen. */
    public static void init() {
        // The target is computed inside the deferred task, so it reflects where the player aims
        // when the screen opens, not when the opener was called.
        ChiselItem.screenOpener = () -> {
            class_310 client = class_310.method_1551();
            client.execute(() -> client.method_1507(new ChiselScreen(ChiselTarget.compute(client))));
        };
    }

    /**
     * Re-assert each statue's rotation and pose every tick, so the model keeps showing the pose
     * stored on the entity instead of whatever the renderer would otherwise pick.
     */
    public static void tick(class_310 client) {
        // Nothing to pin while no world is loaded, since the loop reads its entities.
        if (client.field_1687 == null) {
            return;
        }
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof PokemonEntity pokemon) || !StatueManager.isStatue(pokemon)) {
                continue;
            }
            // Pin the body and head rotation to the entity's yaw so the statue doesn't turn.
            float yaw = pokemon.method_36454();
            pokemon.method_5636(yaw);
            pokemon.field_6220 = yaw;
            pokemon.method_5847(yaw);
            pokemon.field_6259 = yaw;

            // A stored named pose takes precedence; the pose type is used only when no name
            // fragment is stored.
            ChiselAspects.StatuePose pose = ChiselAspects.readPose(pokemon.getAspects());
            // Delegates that are not a PosableState are left as they are.
            if (pokemon.getDelegate() instanceof PosableState state) {
                if (pose.namedPose() != null) {
                    forceNamedPose(state, pose.namedPose());
                } else {
                    forcePoseType(state, pose.poseType());
                }
            }
        }
    }

    /** Only switches the pose when the current one isn't already of the wanted type. */
    private static void forcePoseType(PosableState state, PoseType poseType) {
        PosableModel model = state.getCurrentModel();
        if (model == null) {
            return;
        }
        // If the current pose already carries the wanted type it is kept, so
        // setPoseToFirstSuitable is not called again every tick.
        String current = state.getCurrentPose();
        if (current != null) {
            Pose pose = model.getPoses().get(current);
            if (pose != null && pose.getPoseTypes().contains(poseType)) {
                return;
            }
        }
        state.setPoseToFirstSuitable(poseType);
    }

    /** Switches to the first model pose whose name contains {@code nameFragment}, unless it is already set. */
    private static void forceNamedPose(PosableState state, String nameFragment) {
        PosableModel model = state.getCurrentModel();
        if (model == null) {
            return;
        }
        String current = state.getCurrentPose();
        // The first key in map iteration order that contains the fragment wins. Only the key is
        // lower-cased, so nameFragment must already be lower case. If no key matches, the pose
        // stays unchanged.
        for (String key : model.getPoses().keySet()) {
            if (key.toLowerCase(Locale.ROOT).contains(nameFragment)) {
                if (!key.equals(current)) {
                    state.setPose(key);
                }
                return;
            }
        }
    }
}
