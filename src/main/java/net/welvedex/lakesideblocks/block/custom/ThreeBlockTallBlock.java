/*
 * Gives the facing block from TrashCartBlock one fixed outline, a full-width box three blocks
 * tall, the same for every facing and state.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Block whose outline reaches three blocks up from where it is placed.
 */
public class ThreeBlockTallBlock extends TrashCartBlock {
    /**
     * Units are pixels, so 48 / 16 = 3: the box spans y 0 to 3 over the whole 1 x 1 footprint.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 48, 16);

    public ThreeBlockTallBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
