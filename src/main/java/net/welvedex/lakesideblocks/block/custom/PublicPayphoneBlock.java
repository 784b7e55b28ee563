package net.welvedex.lakesideblocks.block.custom;

import java.util.List;

import net.welvedex.lakesideblocks.sound.ModSounds;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Public Payphone block with a rare sound easter egg when placed.
 */
public class PublicPayphoneBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Runs from 16 pixels below up to the top of the block, so the outline and collision cover
     * this space and the one beneath it.
     */
    private static final class_265 EXTENDED_SHAPE = class_2248.method_9541(0, -16, 0, 16, 16, 16);

    public PublicPayphoneBlock(class_4970.class_2251 settings) {
        super(settings);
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
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return EXTENDED_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return EXTENDED_SHAPE;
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
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // The move and the sound run only on the server. The moved state reaches clients through
        // the flag-3 update.
        if (!world.field_9236) {
            // Move the block up one space if there is room above it
            class_2338 topPos = pos.method_10084();
            // The block moves only if the space above is air inside the world and the placed block
            // is still this one. The old spot is cleared before the same state, facing included, is
            // set one higher. The extended shape then reaches back down into the original space.
            if (world.method_22347(topPos) && topPos.method_10264() < world.method_31600() && world.method_8320(pos).method_27852(this)) {
                world.method_8650(pos, false);
                world.method_8652(topPos, state, 3);
            } else {
                // With no room above, the sound is centred on the original position.
                topPos = pos;
            }
            
            // 1/50 chance to play ghost money goon sound for players within 5 blocks
            // Gets quieter as they get further away
            if (world.method_8409().method_43048(50) == 0) {
                // The box reaches 5 blocks out on every axis, corners included. The distance check
                // below trims it to a sphere.
                List<class_1657> nearbyPlayers = world.method_8390(class_1657.class, 
                    new class_238(topPos).method_1014(5.0), 
                    player -> true);
                
                for (class_1657 player : nearbyPlayers) {
                    // Distance runs from the player's feet position to the block centre.
                    double distance = player.method_19538().method_1022(class_243.method_24953(topPos));
                    // Volume falls linearly to zero at 5 blocks: a distance of 0 gives 1.0 and 2.5
                    // gives 0.5.
                    if (distance <= 5.0) {
                        // Calculate volume based on distance (closer = louder)
                        float volume = (float) Math.max(0.0, 1.0 - (distance / 5.0));
                        
                        // Played to this player alone, so each one hears a single copy at
                        // the volume for its own distance
                        player.method_17356(ModSounds.GHOSTMONEY_GOONER,
                            class_3419.field_15248, volume, 1.0f);
                    }
                }
            }
        }
    }
    
    private boolean isFacingBlock(class_1657 player, class_2338 blockPos) {
        // Get player's look direction
        class_243 playerFacing = player.method_5828(1.0F).method_1029();
        
        // Get direction from the player's eyes to the block center
        class_243 toBlock = class_243.method_24953(blockPos).method_1020(player.method_33571()).method_1029();
        
        // Calculate dot product (1.0 = directly facing, 0 = perpendicular, -1.0 = opposite)
        double dotProduct = playerFacing.method_1026(toBlock);
        
        // Return true if facing within ~53 degrees
        return dotProduct > 0.6;
    }
}
