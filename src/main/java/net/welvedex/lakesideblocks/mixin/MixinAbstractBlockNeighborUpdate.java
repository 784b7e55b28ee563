package net.welvedex.lakesideblocks.mixin;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4970.class_4971.class)
public abstract class MixinAbstractBlockNeighborUpdate {
    // The block state's neighborUpdate hands every neighbour update on to its block, whose own
    // override need not call the base method.
    @Inject(method = "method_26181", at = @At("HEAD"), cancellable = true)
    private void onNeighborUpdate(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify, CallbackInfo ci) {
        // Check config and cancel neighbor updates if enabled
        if (LakesideBlocks.getUpdateSuppressionConfig() != null && 
            LakesideBlocks.getUpdateSuppressionConfig().isSuppressUpdates()) {
            ci.cancel();
        }
    }
}
