package net.welvedex.lakesideblocks.block.custom;

import net.minecraft.class_4970;

/**
 * Construction sign stand placed facing the player, like the trash carts.
 */
public class ConstructionStandBlock extends TrashCartBlock {
    public ConstructionStandBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
