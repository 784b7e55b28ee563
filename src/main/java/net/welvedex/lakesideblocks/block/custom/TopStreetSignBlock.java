/*
 * Defines a street-sign plate that hangs below its own block space, with a
 * TopStreetSignBlockEntity and a SIZE bucket in its block state. FACING is set opposite the
 * placing player's facing and kept through rotation and mirroring, and SIZE starts as BASE. Using
 * the block on the server opens a TopStreetSignScreenHandler through a Fabric extended screen
 * factory, which sends the block position to the client with the open request. Its SignSize is a
 * separate enum from the one in StreetSignBlock, though the names and thresholds match.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreenHandler;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3222;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class TopStreetSignBlock extends class_2383 implements class_2343 {
    
    public enum SignSize implements class_3542 {
        /**
         * These strings are the SIZE values stored in block-state data and matched by model
         * variants.
         */
        BASE("base"),      // up to 10 characters
        MEDIUM("medium"),  // 11-15 characters
        LARGE("large"),    // 16-21 characters
        XL("xl");          // 22+ characters

        private final String name;

        SignSize(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    public static final class_2754<SignSize> SIZE = class_2754.method_11850("size", SignSize.class);

    /**
     * Lengths map by inclusive upper bounds checked in order: for example, 15 gives MEDIUM and 16
     * gives LARGE. Any length of 22 or more gives XL.
     */
    public static SignSize getSizeForTextLength(int length) {
        if (length <= 10) return SignSize.BASE;
        if (length <= 15) return SignSize.MEDIUM;
        if (length <= 21) return SignSize.LARGE;
        return SignSize.XL;
    }

    public TopStreetSignBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
            .method_11657(field_11177, class_2350.field_11043)
            .method_11657(SIZE, SignSize.BASE));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(field_11177);
        
        // Shift the shape down
        final double shift = -0.59375; // -9.5 pixels in blocks (9.5/16)
        // Before the offset, the 8-pixel-tall plate spans y 0 to 0.5 blocks. After it, the plate
        // spans -0.59375 to -0.09375, so it lies wholly in the space below, 1.5 pixels under this
        // block's floor.
        final class_265 shapeNorthSouth = class_2248.method_9541(0, 0, 7, 16, 8, 9).method_1096(0, shift, 0);
        final class_265 shapeEastWest = class_2248.method_9541(7, 0, 0, 9, 8, 16).method_1096(0, shift, 0);
        
        return switch (facing) {
            case field_11043, field_11035 -> shapeNorthSouth;
            case field_11034, field_11039 -> shapeEastWest;
            default -> shapeNorthSouth;
        };
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TopStreetSignBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
            .method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
        // FACING is registered here as well, since the constructor and placement state set it.
        builder.method_11667(SIZE);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // No block entity is looked up, and the handler is built from the clicked position
            // alone.
            player.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public class_1703 createMenu(int syncId, class_1661 inv, class_1657 playerEntity) {
                    return new TopStreetSignScreenHandler(syncId, inv, pos);
                }

                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43470("Top Street Sign");
                }

                @Override
                public void writeScreenOpeningData(class_3222 serverPlayerEntity, class_2540 buf) {
                    // Writes the clicked position into the opening packet buffer, the only data
                    // sent to the client with this screen.
                    buf.method_10807(pos);
                }
            });
        }
        return class_1269.field_5812;
    }
}
