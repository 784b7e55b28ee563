package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_4970;

/**
 * Small street furniture placed facing the player, like the trash carts.
 */
public class BikeRackBlock extends TrashCartBlock {
    public BikeRackBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
