/*
 * Defines a thin, non-opaque plate block that sits flush against one side of its block space.
 * Placement stores in FACING the direction opposite to the way the player looks. The outline shape
 * reads FACING and puts a plate 0.125 block (2 pixels) thick on the side of the space opposite
 * that direction.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Pole Sign block - a thin sign attached to one side of the block space.
 */
public class PoleSignBlock extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;

    public PoleSignBlock(class_4970.class_2251 settings) {
        // Marking the settings non-opaque keeps the mostly empty space from being treated as a
        // solid cube for face culling.
        super(settings.method_22488());
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        
        return switch (facing) {
            // Shape coordinates here are in whole blocks. For example, FACING north puts the plate
            // at z 0.875 to 1, the south edge, so a player who looked south while placing sees it
            // on the far side of the space.
            case field_11043 -> class_259.method_1081(0, 0, 0.875, 1, 1, 1);
            case field_11035 -> class_259.method_1081(0, 0, 0, 1, 1, 0.125);
            case field_11034 -> class_259.method_1081(0, 0, 0, 0.125, 1, 1);
            case field_11039 -> class_259.method_1081(0.875, 0, 0, 1, 1, 1);
            default -> class_259.method_1077();
        };
    }
}
