/*
 * A bench that, when used, puts a seat entity at the block's centre and mounts the player on it;
 * facing, placement, rotation and mirroring all come from TrashCartBlock.
 */
package net.welvedex.lakesideblocks.block.custom;

import net.welvedex.lakesideblocks.entity.ModEntities;
import net.welvedex.lakesideblocks.entity.SitEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Bench placed facing the player. Using it seats the player on a SitEntity, which removes itself
 * once nobody rides it.
 */
public class BenchBlock extends TrashCartBlock {
    public BenchBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The seat is made only when field_9236 is false, so one seat is spawned, in the server
        // world, while both sides report success. For a bench at (0, 64, 0) the seat stands at
        // (0.5, 64.5, 0.5), as the bench test checks.
        if (!world.field_9236) {
            SitEntity seat = new SitEntity(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, ModEntities.SIT_ENTITY);
            // The seat joins the world before the player mounts it.
            world.method_8649(seat);
            player.method_5804(seat);
        }
        return class_1269.field_5812;
    }
}
