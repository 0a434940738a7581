package com.zenrolor.cobblechisel;

import com.cobblemon.mod.common.entity.PoseType;

import java.util.Locale;
import java.util.Set;

/**
 * Central place for the aspect strings that mark a Pokémon as a statue and encode its settings.
 */
public final class ChiselAspects {

    /** Applied to every statue entity. */
    public static final String STATUE = "chisel_statue";

    /** When present, the statue is frozen in its pose. */
    public static final String FROZEN = "chisel_frozen";

    public static final String POSE_PREFIX = "chisel_pose_";
    public static final String MATERIAL_PREFIX = "chisel_material_";

    private ChiselAspects() {
    }

    public static boolean isStatue(Set<String> aspects) {
        return aspects != null && aspects.contains(STATUE);
    }

    public static boolean isFrozen(Set<String> aspects) {
        return aspects != null && aspects.contains(FROZEN);
    }

    public static String poseAspect(StatuePose pose) {
        return POSE_PREFIX + pose.name().toLowerCase(Locale.ROOT);
    }

    public static StatuePose readPose(Set<String> aspects) {
        if (aspects != null) {
            for (final String aspect : aspects) {
                if (aspect.startsWith(POSE_PREFIX)) {
                    final String name = aspect.substring(POSE_PREFIX.length()).toUpperCase(Locale.ROOT);
                    try {
                        return StatuePose.valueOf(name);
                    } catch (IllegalArgumentException ignored) {
                        // Unknown pose aspect; keep looking, then fall back to the default.
                    }
                }
            }
        }
        return StatuePose.STAND;
    }

    public static ChiselMaterial readMaterial(Set<String> aspects) {
        if (aspects != null) {
            for (final ChiselMaterial material : ChiselMaterial.values()) {
                if (material != ChiselMaterial.NONE && aspects.contains(material.aspect())) {
                    return material;
                }
            }
        }
        return ChiselMaterial.NONE;
    }

    /**
     * A named pose. {@link #STAND} is the default; the other poses map onto Cobblemon's own
     * {@link PoseType}s. {@link #BATTLE} uses the stand pose type together with a named pose.
     */
    public enum StatuePose {
        STAND(PoseType.STAND, null),
        WALK(PoseType.WALK, null),
        SLEEP(PoseType.SLEEP, null),
        FLY(PoseType.FLY, null),
        HOVER(PoseType.HOVER, null),
        SWIM(PoseType.SWIM, null),
        FLOAT(PoseType.FLOAT, null),
        BATTLE(PoseType.STAND, "battle");

        private final PoseType poseType;
        private final String namedPose;

        StatuePose(PoseType poseType, String namedPose) {
            this.poseType = poseType;
            this.namedPose = namedPose;
        }

        public PoseType poseType() {
            return poseType;
        }

        /** The named pose key this maps to, or null for the plain pose-type entries. */
        public String namedPose() {
            return namedPose;
        }

        public String translationKey() {
            return "chisel.pose." + name().toLowerCase(Locale.ROOT);
        }
    }
}
