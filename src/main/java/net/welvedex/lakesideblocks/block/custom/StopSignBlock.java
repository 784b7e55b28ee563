/*
 * Defines a stop-sign block with a block entity and two state properties: FACING, set opposite the
 * placing player's horizontal facing, and BLINKING, which starts false. Each use on the server
 * flips BLINKING and writes the new state back. Every placed block gets a
 * BlinkingStopSignBlockEntity. The outline is a 2-pixel plate through the middle of the space,
 * aligned by FACING, and rotate and mirror keep FACING correct when structures are transformed.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.welvedex.lakesideblocks.block.entity.BlinkingStopSignBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class StopSignBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 BLINKING = class_2746.method_11825("blinking");

    public StopSignBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(BLINKING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, because the constructor and the placement state
        // set them and setting a property the state lacks throws.
        builder.method_11667(FACING, BLINKING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
            .method_11657(FACING, ctx.method_8042().method_10153())
            .method_11657(BLINKING, false);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server changes the state. Flag 3 notifies neighbours and sends the change to
        // clients, while the client side just reports success so the hand swings.
        if (!world.field_9236) {
            boolean blinking = state.method_11654(BLINKING);
            world.method_8652(pos, state.method_11657(BLINKING, !blinking), 3);
        }
        return class_1269.field_5812;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The block-with-entity base draws nothing by default, so this selects the normal block
        // model.
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        
        final class_265 shapeNorthSouth = class_2248.method_9541(0, 0, 7, 16, 16, 9);
        final class_265 shapeEastWest = class_2248.method_9541(7, 0, 0, 9, 16, 16);
        
        return switch (facing) {
            // North and south share one shape because the plate is centred at pixels 7 to 9, so
            // turning it 180 degrees leaves it unchanged.
            case field_11043, field_11035 -> shapeNorthSouth;
            case field_11034, field_11039 -> shapeEastWest;
            default -> shapeNorthSouth;
        };
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlinkingStopSignBlockEntity(pos, state);
    }
}
