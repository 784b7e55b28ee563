/*
 * Builds one block entity type for BlinkingStopSignBlockEntity, tied to
 * ModBlocks.STOP_SIGN_UCHANNEL and ModBlocks.STOP_SIGN, stores it under
 * "lakesideblocks:blinking_stop_sign" and keeps the result in a static field.
 */
package net.welvedex.lakesideblocks.block;

import net.welvedex.lakesideblocks.block.entity.BlinkingStopSignBlockEntity;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Stays null until registerBlockEntities first runs.
     */
    public static class_2591<BlinkingStopSignBlockEntity> BLINKING_STOP_SIGN_BLOCK_ENTITY;

    private static boolean registered = false;

    public static void registerBlockEntities() {
        if (registered) return; // Guard against multiple registration calls
        // Set before the call, so if the call throws, later calls still return early and never
        // retry.
        registered = true;

        // Reading the ModBlocks fields here runs ModBlocks' static initialization first if it has
        // not yet happened, so both blocks exist before the type is built.
        BLINKING_STOP_SIGN_BLOCK_ENTITY = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960("lakesideblocks", "blinking_stop_sign"),
                FabricBlockEntityTypeBuilder.create(
                        BlinkingStopSignBlockEntity::new,
                        ModBlocks.STOP_SIGN_UCHANNEL,
                        ModBlocks.STOP_SIGN
                ).build(null)
        );
    }
}
