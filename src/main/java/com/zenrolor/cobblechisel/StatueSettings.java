/*
 * Holds every statue choice as one record, with a binary encoding that carries it from client to
 * server and a sanitized copy the server acts on.
 */
package com.zenrolor.cobblechisel;

import com.cobblemon.mod.common.pokemon.Gender;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

/** Everything the Chisel screen collects, carried over the wire as one immutable value. */
public record StatueSettings(
        class_2960 species,
        String form,
        ChiselAspects.StatuePose pose,
        boolean shiny,
        Gender gender,
        float scale,
        boolean animated,
        ChiselMaterial material
) {
    public static final float MIN_SCALE = 0.25f;
    public static final float MAX_SCALE = 4.0f;

    /** Returns a copy safe for the server to act on, whatever the client sent. */
    public StatueSettings sanitized() {
        // Null or blank fields fall back to defaults and scale is clamped, so 10 becomes 4.0 and
        // 0.1 becomes 0.25; species and the two booleans pass through unchanged.
        return new StatueSettings(
                species,
                form == null || form.isBlank() ? "Normal" : form,
                pose == null ? ChiselAspects.StatuePose.STAND : pose,
                shiny,
                gender == null ? Gender.MALE : gender,
                class_3532.method_15363(scale, MIN_SCALE, MAX_SCALE),
                animated,
                material == null ? ChiselMaterial.NONE : material
        );
    }

    /**
     * Fields are written in declaration order, and read must consume the same types in the same
     * order, or every later field decodes wrongly.
     */
    public void write(final class_2540 buf) {
        buf.method_10812(species);
        buf.method_10814(form);
        buf.method_10817(pose);
        buf.method_52964(shiny);
        buf.method_10817(gender);
        buf.method_52941(scale);
        buf.method_52964(animated);
        buf.method_10817(material);
    }

    /**
     * The form string is limited to 64 characters when read.
     */
    public static StatueSettings read(final class_2540 buf) {
        return new StatueSettings(
                buf.method_10810(),
                buf.method_10800(64),
                buf.method_10818(ChiselAspects.StatuePose.class),
                buf.readBoolean(),
                buf.method_10818(Gender.class),
                buf.readFloat(),
                buf.readBoolean(),
                buf.method_10818(ChiselMaterial.class)
        );
    }
}
