package com.zenrolor.cobblechisel.mixin.client;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.zenrolor.cobblechisel.ChiselAspects;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PosableState.class)
public abstract class PosableStateMixin {

    /** Frozen statues never age: reset to frame 0 and skip the increment so no animations
     *  progress. {@code require = 0} so a missing target does not crash the game. */
    @Inject(method = "incrementAge", at = @At("HEAD"), cancellable = true, require = 0)
    private void cobblechisel$freezeStatues(class_1297 entity, CallbackInfo ci) {
        // A frozen flag only counts on a statue. A non-statue that carries it keeps animating.
        if (entity instanceof PokemonEntity pe
                && ChiselAspects.isStatue(pe.getAspects())
                && ChiselAspects.isFrozen(pe.getAspects())) {
            ((PosableState) (Object) this).updateAge(0);
            // Cancelling at HEAD skips the original increment. updateAge(0) runs on every call, so
            // a statue frozen mid-animation snaps back to frame 0.
            ci.cancel();
        }
    }
}
