/*
 * A horizontally facing wall panel whose thickness steps through eight levels. Placement takes the
 * facing from the context and may override facing and thickness from the item's NBT. An empty-hand
 * click on the face opposite FACING advances the thickness on the server. The outline shape is
 * derived from both properties.
 */
package net.welvedex.lakesideblocks.block.panels.wood;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DarkWoodPanelBlock extends class_2383 {

    /**
     * Thickness index 0 to 7; the shape turns n into (n + 1) * 2 pixels, so 0 is 2 pixels thick
     * and 7 is a full block.
     */
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 0, 7);

    public DarkWoodPanelBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(LAYERS, 0)
                .method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or setting them in the constructor and the
        // other methods throws.
        builder.method_11667(LAYERS, field_11177);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // A click on any other face, or with an item in hand, passes so normal item use or
        // placement goes ahead.
        class_2350 blockFacing = state.method_11654(field_11177).method_10153();
        class_2350 clickedFace = hit.method_17780();

        if (clickedFace != blockFacing) {
            return class_1269.field_5811;
        }

        class_1799 heldItem = player.method_5998(hand);
        if (!heldItem.method_7960()) {
            return class_1269.field_5811;
        }

        int currentLayers = state.method_11654(LAYERS);
        // Wraps around: 7 becomes (7 + 1) % 8 = 0.
        int nextLayers = (currentLayers + 1) % 8;

        // Only the server writes the state; flag 3 notifies neighbours and syncs the new state to
        // clients.
        if (!world.field_9236) {
            world.method_8652(pos, state.method_11657(LAYERS, nextLayers), 3);
        }

        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = this.method_9564().method_11657(field_11177, ctx.method_8042());

        class_1799 stack = ctx.method_8041();
        if (stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            if (nbt == null) return state;

            if (nbt.method_10545("layers")) {
                // Clamped to the property's range, e.g. 12 becomes 7 and -3 becomes 0.
                int layers = Math.max(0, Math.min(7, nbt.method_10550("layers")));
                state = state.method_11657(LAYERS, layers);
            }
            if (nbt.method_10545("facing")) {
                try {
                    class_2350 dir = class_2350.method_10168(nbt.method_10558("facing"));
                    // Unknown names and vertical directions are skipped, which keeps the facing
                    // horizontal.
                    if (dir != null && dir.method_10166().method_10179()) {
                        state = state.method_11657(field_11177, dir);
                    }
                } catch (IllegalArgumentException ignored) {}
            }
        }
        return state;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        int layers = state.method_11654(LAYERS);
        // Layers 3 gives 8 pixels, so the panel is 0.5 block thick.
        float height = Math.max(1.0F, (layers + 1) * 2.0F);
        float zOffset = height / 16.0F;

        class_265 shape;
        // The panel spans the full width and height against the side named by FACING, e.g. north
        // covers z 0 to zOffset; any other facing gets a full cube.
        switch (state.method_11654(field_11177)) {
            case field_11035:
                shape = class_259.method_1081(0.0, 0.0, 1.0F - zOffset, 1.0, 1.0, 1.0);
                break;
            case field_11043:
                shape = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, zOffset);
                break;
            case field_11034:
                shape = class_259.method_1081(1.0F - zOffset, 0.0, 0.0, 1.0, 1.0, 1.0);
                break;
            case field_11039:
                shape = class_259.method_1081(0.0, 0.0, 0.0, zOffset, 1.0, 1.0);
                break;
            default:
                shape = class_259.method_1077();
                break;
        }
        return shape;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
