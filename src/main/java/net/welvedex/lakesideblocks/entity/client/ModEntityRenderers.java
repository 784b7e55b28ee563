/*
 * Gives the seat entity a client renderer that draws nothing, so the entity has a renderer without
 * showing any model.
 */
package net.welvedex.lakesideblocks.entity.client;

import net.welvedex.lakesideblocks.entity.ModEntities;
import net.welvedex.lakesideblocks.entity.SitEntity;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class ModEntityRenderers {
    public static void register() {
        // Empty renderer: the sit entity draws nothing
        EntityRendererRegistry.register(ModEntities.SIT_ENTITY, context -> {
            // The anonymous subclass overrides only drawing and the texture lookup; everything
            // else comes from the base renderer built from the context.
            return new class_897<SitEntity>(context) {
                @Override
                public void method_3936(SitEntity entity, float yaw, float tickDelta, class_4587 matrices,
                        class_4597 vertexConsumers, int light) {
                    // No rendering needed
                }

                @Override
                public class_2960 method_3931(SitEntity entity) {
                    return null; // No texture needed
                }
            };
        });
    }
}
