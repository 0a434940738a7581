package com.zenrolor.cobblechisel;

import java.util.Locale;

/**
 * The material a statue is made of. At most one material is carried per statue as an aspect.
 */
public enum ChiselMaterial {
    NONE,
    STONE,
    ICE,
    GOLD;

    /** The lowercase name used for aspects and translation keys. */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The aspect string this material is encoded as on a statue. */
    public String aspect() {
        return ChiselAspects.MATERIAL_PREFIX + id();
    }

    public String translationKey() {
        return "chisel.material." + id();
    }
}
