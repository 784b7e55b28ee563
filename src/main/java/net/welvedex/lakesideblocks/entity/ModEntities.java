/*
 * Registers the seat entity type and the two street sign block entity types, storing each result
 * in a static field. The fields stay null until registerModEntities runs, so anything reading
 * them, such as the renderer registration, has to come after it.
 */
package net.welvedex.lakesideblocks.entity;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.block.entity.PennantFlagEntity;
import net.welvedex.lakesideblocks.block.entity.StreetSignBlockEntity;
import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static class_1299<SitEntity> SIT_ENTITY;
    public static class_1299<PennantFlagEntity> PENNANT_FLAG_ENTITY;
    public static class_2591<StreetSignBlockEntity> STREET_SIGN_BLOCK_ENTITY;
    public static class_2591<TopStreetSignBlockEntity> TOP_STREET_SIGN_BLOCK_ENTITY;
    public static void registerModEntities() {
        LakesideBlocks.LOGGER.info("Registering ModEntities for " + LakesideBlocks.MOD_ID);
        // The seat has a 0.001 hitbox and a one-block tracking range. It cannot be summoned by
        // command and is immune to fire.
        SIT_ENTITY = class_2378.method_10230(class_7923.field_41177, new class_2960("lakesideblocks", "sit_entity"),
                FabricEntityTypeBuilder.<SitEntity>create(class_1311.field_17715, (type, world) -> new SitEntity(type, world))
                        .dimensions(class_4048.method_18385(0.001f, 0.001f))
                        .trackRangeBlocks(1)
                        .disableSummon()
                        .fireImmune()
                        .spawnableFarFromPlayer()
                        .build());

        STREET_SIGN_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
                new class_2960("lakesideblocks", "street_sign_block_entity"),
                class_2591.class_2592.method_20528(StreetSignBlockEntity::new, ModBlocks.STREET_SIGN_BASE)
                        .method_11034(null));
        TOP_STREET_SIGN_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
                new class_2960("lakesideblocks", "top_street_sign_block_entity"),
                class_2591.class_2592.method_20528(TopStreetSignBlockEntity::new, ModBlocks.TOP_STREET_SIGN_BASE)
                        .method_11034(null));

    }

    /**
     * Entry point that only delegates to registerModEntities.
     */
    public static void register() {
        registerModEntities();
    }
}
