package com.zenrolor.cobblechisel.client;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.zenrolor.cobblechisel.ChiselAspects;
import com.zenrolor.cobblechisel.ChiselMaterial;
import com.zenrolor.cobblechisel.CobbleChisel;

import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

/**
 * Re-skins a statue's texture as stone, ice or gold on the CLIENT.
 *
 * <p>Where a material is set, the texture id is repointed at a recoloured copy of itself, with
 * every pixel recoloured by its luminance (which keeps the shading but carries the material's
 * own look). Originals are never mutated, the swapped textures are cached, and a texture that
 * cannot be recoloured falls back to its natural skin.
 */
public final class MaterialTextures {
    /** Cache of {@code original-texture + material} to the recoloured texture id (or the original on failure). */
    private static final Map<String, class_2960> CACHE = new ConcurrentHashMap<>();

    private MaterialTextures() {
    }

    /**
     * The texture id to draw {@code original} with, given the model's current aspects. Returns
     * {@code original} untouched when no material is set, so this is safe to apply every frame.
     */
    public static class_2960 apply(PosableState state, class_2960 original) {
        // A null state or texture is passed straight through.
        if (state == null || original == null) {
            return original;
        }
        ChiselMaterial material = ChiselAspects.readMaterial(state.getCurrentAspects());
        if (material == ChiselMaterial.NONE) {
            return original;
        }
        return convert(original, material);
    }

    private static class_2960 convert(class_2960 original, ChiselMaterial material) {
        // One entry per material and texture pair. Failures are cached as the original, so a
        // texture that cannot be built is not retried every frame.
        String key = material.id() + "|" + original;
        class_2960 cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }

        class_2960 result = original; // fall back to the natural skin if anything below throws
        try {
            class_310 mc = class_310.method_1551();
            Optional<class_3298> resource = mc.method_1478().method_14486(original);
            if (resource.isPresent()) {
                try (InputStream in = resource.get().method_14482();
                     class_1011 source = class_1011.method_4309(in)) {
                    class_1011 recoloured = recolor(source, material);
                    // mirror the asset path so two textures can never collide on a material id
                    String path = "material/" + material.id() + "/"
                            + original.method_12836() + "/"
                            + original.method_12832().replace(".png", "");
                    class_2960 id = CobbleChisel.id(path);
                    mc.method_1531().method_4616(id, new class_1043(recoloured));
                    result = id;
                }
            }
        } catch (Exception e) {
            CobbleChisel.LOGGER.warn("Could not build the {} texture for {}", material.id(), original, e);
        }
        CACHE.put(key, result);
        return result;
    }

    /**
     * Recolours each pixel by its luminance and one fixed per-pixel noise value, so the skin is
     * graded from shadow to highlight in the material's colours with a faint grain. Fully
     * transparent pixels stay transparent.
     */
    private static class_1011 recolor(class_1011 source, ChiselMaterial material) {
        int w = source.method_4307();
        int h = source.method_4323();
        class_1011 out = new class_1011(w, h, false);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are read with red in the low byte and alpha in the top byte, and written
                // back in the same order.
                int abgr = source.method_4315(x, y);
                int a = (abgr >>> 24) & 0xFF;
                if (a == 0) {
                    out.method_4305(x, y, 0);
                    continue;
                }
                int r = abgr & 0xFF;
                int g = (abgr >> 8) & 0xFF;
                int b = (abgr >> 16) & 0xFF;
                // lum runs from 0 to 1; white (255, 255, 255) gives 1.0.
                float lum = (0.299f * r + 0.587f * g + 0.114f * b) / 255f;
                int n = noise(x, y);

                int[] rgb = switch (material) {
                    case STONE -> stone(lum, n);
                    case ICE -> ice(lum, n);
                    case GOLD -> gold(lum, n);
                    // Only NONE could reach this branch, and apply returns before that; here it
                    // would keep the original colour.
                    default -> new int[]{r, g, b};
                };
                // Clamped because noise and glint offsets can leave 0..255, e.g. a gold top stop
                // of 0xFF plus an offset of 3 gives 258, stored as 255.
                out.method_4305(x, y, (a << 24)
                        | (clamp(rgb[2]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[0]));
            }
        }
        return out;
    }

    /** A tiny fixed per-pixel offset in [-8, 7], derived from the position so it does not shimmer. */
    private static int noise(int x, int y) {
        // Depends only on x and y, so a pixel gets the same offset every time the texture is
        // built.
        int h = (x * 73856093) ^ (y * 19349663);
        h ^= h >>> 13;
        h *= 1540483477;
        h ^= h >>> 15;
        // The low 4 bits give 0..15, shifted to -8..7.
        return (h & 15) - 8;
    }

    /** Cool grey graded by luminance from shadow to highlight, with a gentle perturbation on top. */
    private static int[] stone(float lum, int n) {
        // E.g. lum 0.5 with n 0 gives v = 128.5, which becomes (125, 126, 132).
        float v = 46f + lum * 165f;
        v += n * 1.1f;
        return new int[]{Math.round(v * 0.97f), Math.round(v * 0.98f), Math.round(v * 1.03f)};
    }

    // Gold and ice map luminance through a colour ramp (deep shadow up to glint), which keeps the
    // model's own shading while pushing each part of it onto the material's palette.

    private static final int[][] GOLD_RAMP = {
            {0x56, 0x34, 0x06}, {0xB0, 0x78, 0x0E}, {0xF4, 0xBE, 0x2C}, {0xFF, 0xE2, 0x68}, {0xFF, 0xF8, 0xC8}};
    private static final float[] GOLD_AT = {0.00f, 0.30f, 0.58f, 0.82f, 1.00f};

    private static int[] gold(float lum, int n) {
        // lum is stretched by 1.08 and capped at 1, so the top stop is reached from a lum of about
        // 0.93.
        int[] c = ramp(GOLD_RAMP, GOLD_AT, Math.min(1f, lum * 1.08f));
        // Bright pixels with n of 6 or 7 (2 of the 16 values) become a fixed glint.
        if (lum > 0.72f && n >= 6) {
            return new int[]{0xFF, 0xFC, 0xDE};
        }
        // n / 2 truncates toward zero, giving offsets in -4..3; blue gets no offset.
        return new int[]{c[0] + n / 2, c[1] + n / 2, c[2]};
    }

    private static final int[][] ICE_RAMP = {
            {0x30, 0x62, 0xA8}, {0x68, 0xAE, 0xE8}, {0xB0, 0xDE, 0xFA}, {0xEE, 0xFC, 0xFF}};
    private static final float[] ICE_AT = {0.00f, 0.38f, 0.72f, 1.00f};

    private static int[] ice(float lum, int n) {
        int[] c = ramp(ICE_RAMP, ICE_AT, Math.min(1f, lum * 1.12f));
        // Only n == 7 (1 of the 16 values) is blended halfway toward white.
        if (n >= 7) {
            return new int[]{(c[0] + 0xFF) / 2, (c[1] + 0xFF) / 2, (c[2] + 0xFF) / 2};
        }
        return new int[]{c[0] + n / 2, c[1] + n / 2, c[2] + n / 2};
    }

    /** The interpolated colour at luminance {@code t}, walking the ramp's stops. */
    private static int[] ramp(int[][] colors, float[] at, float t) {
        for (int i = 1; i < at.length; i++) {
            if (t <= at[i]) {
                // E.g. on the ice ramp, t = 0.19 gives f = 0.19 / 0.38 = 0.5, so red is halfway
                // from 0x30 to 0x68, which is 76.
                float f = (t - at[i - 1]) / (at[i] - at[i - 1]);
                return new int[]{
                        Math.round(colors[i - 1][0] + (colors[i][0] - colors[i - 1][0]) * f),
                        Math.round(colors[i - 1][1] + (colors[i][1] - colors[i - 1][1]) * f),
                        Math.round(colors[i - 1][2] + (colors[i][2] - colors[i - 1][2]) * f)
                };
            }
        }
        // Returned as a copy, so the shared ramp row is never handed to a caller.
        return colors[colors.length - 1].clone();
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

}
