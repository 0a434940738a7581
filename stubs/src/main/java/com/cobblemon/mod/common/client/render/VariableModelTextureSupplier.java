// Stand-in for Cobblemon's VariableModelTextureSupplier: the texture of the first of the state's aspects that has
// one, else the default.
package com.cobblemon.mod.common.client.render;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import java.util.Map;
import net.minecraft.class_2960;

public class VariableModelTextureSupplier {
    private final Map<String, class_2960> textures;
    private final class_2960 fallback;

    public VariableModelTextureSupplier(Map<String, class_2960> textures, class_2960 fallback) {
        this.textures = textures;
        this.fallback = fallback;
    }

    public class_2960 invoke(PosableState state) {
        return state.getCurrentAspects().stream().filter(textures::containsKey).map(textures::get).findFirst().orElse(fallback);
    }
}
