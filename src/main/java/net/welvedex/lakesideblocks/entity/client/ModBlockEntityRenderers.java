/*
 * Binds each of three block entity types to its renderer on the client. The types are read from
 * static fields, so their registration must run first, or null is passed.
 */
package net.welvedex.lakesideblocks.entity.client;

import net.welvedex.lakesideblocks.block.ModBlockEntities;
import net.welvedex.lakesideblocks.entity.ModEntities;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class ModBlockEntityRenderers {
    public static void register() {
        BlockEntityRendererRegistry.register(ModEntities.STREET_SIGN_BLOCK_ENTITY, StreetSignBlockEntityRenderer::new);
        BlockEntityRendererRegistry.register(ModEntities.TOP_STREET_SIGN_BLOCK_ENTITY, TopStreetSignBlockEntityRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.BLINKING_STOP_SIGN_BLOCK_ENTITY, BlinkingStopSignRenderer::new);
    }
}
