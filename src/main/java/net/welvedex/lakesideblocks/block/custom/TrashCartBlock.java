/*
 * A decorative block with one horizontal facing property. The facing is set from the player's look
 * when placed and is carried through structure rotation and mirroring. The subclasses shown add at
 * most a use action or a fixed outline on top of this.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * Decorative block that is placed facing the player. The other free-standing street furniture
 * builds on it.
 */
public class TrashCartBlock extends class_2383 {
    public TrashCartBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north. This works only because method_9515 declares the
        // property.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block takes the opposite of the player's horizontal look, so its front turns toward
        // them: a player looking east (yaw 270) places it facing west, as the decorative-blocks
        // test asserts.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation turns only the stored facing, so a rotated structure keeps the block pointing
        // the matching way.
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied through the facing, so the block flips with the rest of a mirrored
        // structure.
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }
}
