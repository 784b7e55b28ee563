/*
 * Reports whether the block this entity is attached to has its BLINKING property turned on; the
 * entity stores no data of its own and reads everything from its cached block state.
 */
package net.welvedex.lakesideblocks.block.entity;

import net.welvedex.lakesideblocks.block.ModBlockEntities;
import net.welvedex.lakesideblocks.block.custom.StopSignBlock;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BlinkingStopSignBlockEntity extends class_2586 {
    public BlinkingStopSignBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BLINKING_STOP_SIGN_BLOCK_ENTITY, pos, state);
    }

    /**
     * Returns whether the block's blinking property is active.
     */
    public boolean isBlinkingActive() {
        class_2680 state = method_11010();
        // The presence check runs first, so a state without BLINKING gives false instead of
        // failing on the property lookup.
        return state.method_28498(StopSignBlock.BLINKING) && state.method_11654(StopSignBlock.BLINKING);
    }
}
