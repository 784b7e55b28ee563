/*
 * Cancels method_9588 of class_2346 before its body runs whenever the update-suppression config is
 * loaded and isSuppressUpdates returns true. With no config the method runs as usual.
 */
package net.welvedex.lakesideblocks.mixin;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2346.class)
public abstract class MixinFallingBlock {
    @Inject(method = "method_9588", at = @At("HEAD"), cancellable = true)
    private void onScheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // Check config and cancel falling block ticks if update suppression is enabled
        if (LakesideBlocks.getUpdateSuppressionConfig() != null && 
            LakesideBlocks.getUpdateSuppressionConfig().isSuppressUpdates()) {
            // Cancelling at HEAD skips the whole original method for this call.
            ci.cancel();
        }
    }
}
