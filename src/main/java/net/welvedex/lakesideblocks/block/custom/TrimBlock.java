package net.welvedex.lakesideblocks.block.custom;

import net.welvedex.lakesideblocks.block.util.TrimPart;
import net.welvedex.lakesideblocks.block.util.TrimState;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Trim piece whose state combines facing, TRIM_STATE and TRIM_PART. The outline is built for north
 * and then rotated for the other three horizontal facings.
 */
public class TrimBlock extends class_2383 {
    // Custom properties
    public static final class_2754<TrimState> TRIM_STATE = class_2754.method_11850("trim_state", TrimState.class);
    public static final class_2754<TrimPart> TRIM_PART = class_2754.method_11850("trim_part", TrimPart.class);

    public TrimBlock(class_4970.class_2251 settings) {
        super(settings);
        // Set default state: place on lower part with 'base' trim state.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(TRIM_STATE, TrimState.BASE)
                .method_11657(TRIM_PART, TrimPart.BOTTOM));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor and in method_9605 must be registered here.
        // Otherwise setting it on a state fails.
        builder.method_11667(field_11177, TRIM_STATE, TRIM_PART);
    }

    // Determine placement based on player facing and the block's Y relative to the hit.
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_8042();
        // If clicked above the block's center, place on the top half.
        TrimPart part = (ctx.method_17698().field_1351 - ctx.method_8037().method_10264() > 0.5D) ? TrimPart.TOP : TrimPart.BOTTOM;
        return this.method_9564()
                .method_11657(field_11177, facing)
                .method_11657(TRIM_PART, part)
                .method_11657(TRIM_STATE, TrimState.BASE);
    }

    // Right-click to change the trim state; sneaking toggles vertical placement.
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (player.method_5715()) {
            // Toggle vertical placement.
            TrimPart newPart = state.method_11654(TRIM_PART) == TrimPart.TOP ? TrimPart.BOTTOM : TrimPart.TOP;
            world.method_8652(pos, state.method_11657(TRIM_PART, newPart), 3);
            return class_1269.field_5812;
        } else {
            // Cycle TRIM_STATE: BASE → RIGHT → LEFT → FULL → BASE.
            TrimState newState = switch (state.method_11654(TRIM_STATE)) {
                case BASE -> TrimState.RIGHT;
                case RIGHT -> TrimState.LEFT;
                case LEFT -> TrimState.FULL;
                case FULL -> TrimState.BASE;
            };
            world.method_8652(pos, state.method_11657(TRIM_STATE, newState), 3);
            return class_1269.field_5812;
        }
    }

    // Basic outline shape structured on TRIM_STATE and TRIM_PART.
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        TrimState trimState = state.method_11654(TRIM_STATE);
        TrimPart trimPart = state.method_11654(TRIM_PART);
        class_2350 facing = state.method_11654(field_11177);
        // One pixel is 1/16, so the trim is 3/16 = 0.1875 deep and tall. TOP spans Y 0.8125 to
        // 1.0.
        float pixel = 1.0F / 16.0F;
        // Determine vertical bounds: top or bottom edge (3 pixels tall)
        float minY = (trimPart == TrimPart.TOP) ? (1.0F - 3 * pixel) : 0.0F;
        float maxY = minY + 3 * pixel;
        // Determine horizontal bounds based on TRIM_STATE:
        float minX = 0.0F, maxX = 1.0F;
        // LEFT and FULL reach to X -0.1875 and RIGHT and FULL to 1.1875, so the outline extends
        // past the block's own cell.
        if (trimState == TrimState.LEFT) {
            minX = -3 * pixel;
        } else if (trimState == TrimState.RIGHT) {
            maxX = 1.0F + 3 * pixel;
        } else if (trimState == TrimState.FULL) {
            minX = -3 * pixel;
            maxX = 1.0F + 3 * pixel;
        }
        // For north-facing, define the Z dimension at the very front (0 to 3 pixels).
        float minZ = 0.0F;
        float maxZ = 3 * pixel;
        // Create the base shape for a NORTH-facing block.
        class_265 shape = class_259.method_1081(minX, minY, minZ, maxX, maxY, maxZ);
        // Rotate the shape based on the facing direction.
        return switch (facing) {
            case field_11043 -> shape;
            case field_11035 -> rotateShape180(shape);
            case field_11034 -> rotateShape90(shape);
            case field_11039 -> rotateShape270(shape);
            // Facings other than the four horizontal ones fall here.
            default -> class_259.method_1077();
        };
    }

    // Helper method to rotate a shape 90 degrees clockwise around the Y-axis (for EAST).
    private class_265 rotateShape90(class_265 shape) {
        // Only the shape's bounding box is used, which matches the single box built in
        // method_9530. Y bounds pass through unchanged.
        class_238 box = shape.method_1107();
        double minX = 1.0 - box.field_1324;
        double maxX = 1.0 - box.field_1321;
        double minZ = box.field_1323;
        double maxZ = box.field_1320;
        return class_259.method_1081(minX, box.field_1322, minZ, maxX, box.field_1325, maxZ);
    }

    // Helper method to rotate a shape 180 degrees (for SOUTH).
    private class_265 rotateShape180(class_265 shape) {
        class_238 box = shape.method_1107();
        // Each bound is mirrored as 1.0 minus the opposite bound, so min stays below max.
        double minX = 1.0 - box.field_1320;
        double maxX = 1.0 - box.field_1323;
        double minZ = 1.0 - box.field_1324;
        double maxZ = 1.0 - box.field_1321;
        return class_259.method_1081(minX, box.field_1322, minZ, maxX, box.field_1325, maxZ);
    }

    // Helper method to rotate a shape 270 degrees (for WEST).
    private class_265 rotateShape270(class_265 shape) {
        class_238 box = shape.method_1107();
        // Y is unchanged. Only the horizontal bounds are swapped and mirrored within the 0..1
        // cell.
        double minX = box.field_1321;
        double maxX = box.field_1324;
        double minZ = 1.0 - box.field_1320;
        double maxZ = 1.0 - box.field_1323;
        return class_259.method_1081(minX, box.field_1322, minZ, maxX, box.field_1325, maxZ);
    }
}
