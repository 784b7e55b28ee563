/*
 * Defines a thin post block whose FULL flag, flipped each time it is used on the server, picks
 * between two 4-pixel-wide shapes. Placement starts FULL as false and sets FACING opposite the
 * player's facing. Neither shape depends on FACING.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ToggleBlock extends class_2248 {
    public static final class_2746 FULL = class_2746.method_11825("full");
    public static final class_2753 FACING = class_2383.field_11177;
    
    /**
     * Both shapes are 32 pixels (two blocks) tall and centred at pixels 6 to 10. This one runs
     * from the floor up to y 32, while SHAPE_NORMAL is the same column shifted 8 pixels down, from
     * y -8 to 24.
     */
    protected static final class_265 SHAPE_LOWERED = class_2248.method_9541(6, 0, 6, 10, 32, 10);
    protected static final class_265 SHAPE_NORMAL = class_2248.method_9541(6, -8, 6, 10, 24, 10);

    public ToggleBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FULL, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FULL, FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 playerFacing = ctx.method_8042().method_10153();
        return this.method_9564()
            .method_11657(FULL, false)
            .method_11657(FACING, playerFacing);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
        return state.method_11654(FULL) ? SHAPE_LOWERED : SHAPE_NORMAL;
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            boolean isFull = state.method_11654(FULL);
            // This two-argument call uses the default update flags, so clients receive the new
            // FULL value. The client side only reports success.
            world.method_8501(pos, state.method_11657(FULL, !isFull));
        }
        return class_1269.field_5812;
    }
}
