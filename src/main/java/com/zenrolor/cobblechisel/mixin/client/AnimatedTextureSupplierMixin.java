/*
 * Hooks the return of Cobblemon's animated texture supplier and replaces the texture it chose with
 * the result of MaterialTextures.apply, given the posable state and that original texture.
 * cancellable must be true for setReturnValue to work, and require = 0 lets loading go on if
 * invoke is absent.
 */
package com.zenrolor.cobblechisel.mixin.client;

import com.cobblemon.mod.common.client.render.AnimatedModelTextureSupplier;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.zenrolor.cobblechisel.client.MaterialTextures;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AnimatedModelTextureSupplier.class)
public abstract class AnimatedTextureSupplierMixin {

    @Inject(method = "invoke", at = @At("RETURN"), cancellable = true, require = 0)
    private void cobblechisel$material(PosableState state, CallbackInfoReturnable<class_2960> cir) {
        cir.setReturnValue(MaterialTextures.apply(state, cir.getReturnValue()));
    }
}
