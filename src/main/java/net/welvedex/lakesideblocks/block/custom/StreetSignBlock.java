/*
 * Defines a half-height street-sign plate that faces a horizontal direction, carries a
 * StreetSignBlockEntity and records a SIZE bucket in its block state. Placement takes the default
 * state, so SIZE starts as BASE, with FACING set opposite the player's facing. On the server,
 * using the block looks up its block entity and opens it as the player's screen.
 * getSizeForTextLength turns a character count into one of the four buckets for code that sets
 * SIZE.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.welvedex.lakesideblocks.block.entity.StreetSignBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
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
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class StreetSignBlock extends class_2383 implements class_2343 {
    
    public enum SignSize implements class_3542 {
        /**
         * Each string is the value stored for SIZE in block-state data, so renaming one changes
         * which saved states and model variants match.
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
     * The thresholds are inclusive upper bounds checked in order: 10 gives BASE, 11 and 15 give
     * MEDIUM, 21 gives LARGE and 22 gives XL. Zero or a negative length falls to BASE.
     */
    public static SignSize getSizeForTextLength(int length) {
        if (length <= 10) return SignSize.BASE;
        if (length <= 15) return SignSize.MEDIUM;
        if (length <= 21) return SignSize.LARGE;
        return SignSize.XL;
    }

    public StreetSignBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
            .method_11657(field_11177, class_2350.field_11043)
            .method_11657(SIZE, SignSize.BASE));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(field_11177);
        
        // In pixel units the plate is 2 pixels thick, at 7 to 9, and 8 pixels tall, filling the
        // lower half of the space.
        final class_265 shapeNorthSouth = class_2248.method_9541(0, 0, 7, 16, 8, 9);
        final class_265 shapeEastWest = class_2248.method_9541(7, 0, 0, 9, 8, 16);
        
        return switch (facing) {
            case field_11043, field_11035 -> shapeNorthSouth;
            case field_11034, field_11039 -> shapeEastWest;
            default -> shapeNorthSouth;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StreetSignBlockEntity(pos, state);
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
        // FACING must be added here as well as SIZE, since the constructor sets both on the
        // default state and setting an unregistered property throws.
        builder.method_11667(field_11177);
        builder.method_11667(SIZE);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            // The instanceof check skips opening when the position holds no sign entity. Otherwise
            // the entity itself is passed as the screen's factory.
            if (blockEntity instanceof StreetSignBlockEntity) {
                player.method_17355((class_3908) blockEntity);
            }
        }
        return class_1269.field_5812;
    }
}
