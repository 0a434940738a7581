/*
 * Builds statue Pokémon from client-sent settings and keeps them inert. spawn sanitizes the
 * settings, checks range, gathers the statue, pose, frozen, material and form aspects, creates the
 * entity through PokemonProperties, stores those aspects as forced aspects, then scales, places
 * and freezes it before adding it to the world. applyStatueState is shared with entity loading and
 * reads the pose back from whichever aspect set holds the statue marker.
 */
package com.zenrolor.cobblechisel;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/** Creates, restores, and safeguards statue entities. */
public final class StatueManager {
    // Farthest distance from the player at which a statue may be placed.
    private static final double MAX_PLACE_DISTANCE = 48.0;

    private StatueManager() {
    }

    /**
     * The marker counts in either the entity's current aspects or the Pokémon's forced aspects.
     */
    public static boolean isStatue(final PokemonEntity entity) {
        return ChiselAspects.isStatue(entity.getAspects())
                || ChiselAspects.isStatue(entity.getPokemon().getForcedAspects());
    }

    public static void spawn(final class_3222 player, final StatueSettings rawSettings, final class_243 pos,
                             final float yaw) {
        final StatueSettings settings = rawSettings.sanitized();
        final class_3218 world = player.method_51469();
        // Compares squared distances, so the limit is 48 squared, 2304. The negated form also
        // rejects a NaN distance, since every comparison with NaN is false.
        if (!(player.method_19538().method_1025(pos) <= MAX_PLACE_DISTANCE * MAX_PLACE_DISTANCE)) {
            player.method_7353(class_2561.method_43471("chisel.message.too_far"), true);
            return;
        }

        final Set<String> aspects = new HashSet<>();
        aspects.add(ChiselAspects.STATUE);
        aspects.add(ChiselAspects.poseAspect(settings.pose()));
        // Animated statues simply lack the frozen aspect, and material NONE adds nothing, so at
        // most one material aspect is present.
        if (!settings.animated()) {
            aspects.add(ChiselAspects.FROZEN);
        }
        if (settings.material() != ChiselMaterial.NONE) {
            aspects.add(settings.material().aspect());
        }
        aspects.addAll(formAspects(settings));

        final PokemonProperties properties = new PokemonProperties();
        properties.setSpecies(settings.species().toString());
        properties.setForm(settings.form());
        properties.setShiny(settings.shiny());
        properties.setGender(settings.gender());
        properties.setLevel(1);
        properties.setAspects(aspects);

        final PokemonEntity entity;
        // Creation can throw, for example on an unknown species; the player then gets a failure
        // message and nothing is spawned.
        try {
            entity = properties.createEntity(world);
        } catch (final Exception e) {
            CobbleChisel.LOGGER.error("Failed to create statue for {}", settings.species(), e);
            player.method_7353(class_2561.method_43471("chisel.message.failed"), true);
            return;
        }

        applyForcedAspects(entity, aspects);
        entity.getPokemon().setScaleModifier(settings.scale());

        entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, yaw, 0);
        faceYaw(entity, yaw);

        // Freezing runs before the world spawn, so the entity enters the world already inert.
        applyStatueState(entity);
        world.method_8649(entity);
        player.method_7353(class_2561.method_43469("chisel.message.created",
                entity.getPokemon().getSpecies().getName()), true);
    }

    private static void applyForcedAspects(final PokemonEntity entity, final Set<String> aspects) {
        // Copies the existing forced aspects so none are lost, adds the statue ones, then writes
        // the Pokémon's resulting aspects into the entity's tracked data.
        final Set<String> forced = new HashSet<>(entity.getPokemon().getForcedAspects());
        forced.addAll(aspects);
        entity.getPokemon().setForcedAspects(forced);
        entity.method_5841().method_12778(PokemonEntity.getASPECTS(), Set.copyOf(entity.getPokemon().getAspects()));
    }

    /**
     * Puts the entity into its frozen, artificial state and applies the pose stored in its aspects.
     */
    public static void applyStatueState(final PokemonEntity entity) {
        // Uses the entity aspects when they carry the marker, else the forced aspects; if neither
        // holds a valid pose aspect, readPose yields STAND.
        final Set<String> aspects = ChiselAspects.isStatue(entity.getAspects())
                ? entity.getAspects()
                : entity.getPokemon().getForcedAspects();
        final ChiselAspects.StatuePose pose = ChiselAspects.readPose(aspects);

        entity.method_5977(true);
        entity.method_5971();
        entity.method_5684(true);
        entity.method_5803(true);
        entity.method_5875(true);
        entity.method_18799(class_243.field_1353);
        // Pose recalculation is disabled so the pose type written last stays; only the pose type
        // is applied, never the named pose.
        entity.setEnablePoseTypeRecalculation(false);
        entity.method_5841().method_12778(PokemonEntity.getUNBATTLEABLE(), true);
        entity.method_5841().method_12778(PokemonEntity.getHIDE_LABEL(), true);
        faceYaw(entity, entity.method_36454());
        entity.method_5841().method_12778(PokemonEntity.getPOSE_TYPE(), pose.poseType());
    }

    /** Points the body, head, and rendered body all at the same compass yaw, with no pitch. */
    public static void faceYaw(final PokemonEntity entity, final float yaw) {
        // Wraps into the range -180 to 180, so 270 becomes -90; previous-tick values are set as
        // well so rendering has no old angle to interpolate from.
        final float wrapped = class_3532.method_15393(yaw);
        entity.method_36456(wrapped);
        entity.field_5982 = wrapped;
        entity.method_5847(wrapped);
        entity.field_6259 = wrapped;
        entity.method_5636(wrapped);
        entity.field_6220 = wrapped;
        entity.method_36457(0);
        entity.field_6004 = 0;
    }

    /** The aspect strings belonging to the chosen form. */
    private static Set<String> formAspects(final StatueSettings settings) {
        // Form names match ignoring case; an unknown species or a form with no match adds no
        // aspects.
        final Species species = PokemonSpecies.getByIdentifier(settings.species());
        if (species == null) {
            return Set.of();
        }
        for (final FormData form : species.getForms()) {
            if (form.getName().equalsIgnoreCase(settings.form())) {
                return Set.copyOf(form.getAspects());
            }
        }
        return Set.of();
    }

}
