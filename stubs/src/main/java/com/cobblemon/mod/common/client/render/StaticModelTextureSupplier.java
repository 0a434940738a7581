// Stand-in for Cobblemon's StaticModelTextureSupplier: always the same texture.
package com.cobblemon.mod.common.client.render;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import net.minecraft.class_2960;

public class StaticModelTextureSupplier {
    private final class_2960 texture;

    public StaticModelTextureSupplier(class_2960 texture) {
        this.texture = texture;
    }

    public class_2960 invoke(PosableState state) {
        return texture;
    }
}
