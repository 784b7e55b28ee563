package net.welvedex.lakesideblocks.block.custom;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

/**
 * Sign pole with a thin centred outline. Strength and opacity are fixed here, so ModBlocks builds
 * it without settings.
 */
public class PoleBlock extends TrashCartBlock {
    private static final class_265 SHAPE = class_2248.method_9541(7, 0, 7, 9, 16, 9);

    public PoleBlock() {
        super(FabricBlockSettings.create().strength(1.0f).nonOpaque());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
