/*
 * Checks that a spawn payload survives encoding and decoding, and that sanitizing fills in missing
 * settings and keeps the scale in range.
 */
package com.zenrolor.cobblechisel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.pokemon.Gender;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class StatueSettingsTest {
    private static final class_2960 VULPIX = class_2960.method_60655("cobblemon", "vulpix");

    @Test
    void aPayloadComesBackFromItsBytesUnchanged() {
        SpawnStatuePayload payload = new SpawnStatuePayload(new StatueSettings(VULPIX, "Alolan",
                ChiselAspects.StatuePose.BATTLE, true, Gender.FEMALE, 2.5F, false, ChiselMaterial.ICE),
                new class_243(1.5, 64.25, -3.5), 135.0F);
        class_2540 buf = new class_2540();
        // Encodes into a fresh buffer, then decodes from that same buffer.
        SpawnStatuePayload.CODEC.encode(buf, payload);
        assertEquals(payload, SpawnStatuePayload.CODEC.decode(buf));
    }

    @Test
    void sanitizingFillsTheDefaultsAndClampsTheScale() {
        // A blank form becomes Normal, a null pose STAND, a null gender MALE and a null material
        // NONE. The scale 9 drops to MAX_SCALE, while shiny and animated stay as given.
        assertEquals(new StatueSettings(VULPIX, "Normal", ChiselAspects.StatuePose.STAND, false, Gender.MALE,
                        StatueSettings.MAX_SCALE, true, ChiselMaterial.NONE),
                new StatueSettings(VULPIX, " ", null, false, null, 9, true, null).sanitized());
        // A scale of 0 rises to MIN_SCALE.
        assertEquals(StatueSettings.MIN_SCALE,
                new StatueSettings(VULPIX, "Alolan", null, false, null, 0, true, null).sanitized().scale());
    }
}
