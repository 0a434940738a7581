// Stand-in for Cobblemon's AnimatedModelTextureSupplier: one frame a unit of the state's age, looping.
package com.cobblemon.mod.common.client.render;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import java.util.List;
import net.minecraft.class_2960;

public class AnimatedModelTextureSupplier {
    private final List<class_2960> frames;

    public AnimatedModelTextureSupplier(List<class_2960> frames) {
        this.frames = frames;
    }

    public class_2960 invoke(PosableState state) {
        return frames.get((int) state.getAge() % frames.size());
    }
}
