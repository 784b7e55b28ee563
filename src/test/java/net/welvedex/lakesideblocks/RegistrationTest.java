/*
 * Checks what the mod's main and client entry points leave registered after one Game.start()
 * shared by both tests. The main test finds the blocks by reflection over ModBlocks and checks
 * each one's id and matching item. It then checks the other items, block entity, entity and screen
 * handler types, and the item groups with their contents in order. The client test checks render
 * layers, renderer factories and screen factories. It also checks that the sit entity's renderer
 * draws nothing and that both packet ids already have receivers.
 */
package net.welvedex.lakesideblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.welvedex.lakesideblocks.block.ModBlockEntities;
import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.client.screen.ModScreenHandlers;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreen;
import net.welvedex.lakesideblocks.entity.ModEntities;
import net.welvedex.lakesideblocks.entity.SitEntity;
import net.welvedex.lakesideblocks.entity.client.BlinkingStopSignRenderer;
import net.welvedex.lakesideblocks.entity.client.StreetSignBlockEntityRenderer;
import net.welvedex.lakesideblocks.entity.client.TopStreetSignBlockEntityRenderer;
import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.welvedex.lakesideblocks.network.TopSignTextUpdateClientPacket;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J1 and J2: what the main and client entry points register. */
class RegistrationTest {
    /**
     * Runs once for the class, so both tests read the registries filled by a single start.
     */
    @BeforeAll
    static void boot() {
        Game.start();
    }

    /**
     * Every registry lookup below goes through this, e.g. id("ruby") names lakesideblocks:ruby.
     */
    private static class_2960 id(String path) {
        return new class_2960("lakesideblocks", path);
    }

    /**
     * Picking blocks up by reflection means a new public class_2248 field in ModBlocks changes the
     * counts asserted below (50 blocks, 36 in the cutout count); field.get(null) works only
     * because each such field is static.
     */
    private static List<class_2248> modBlocks() throws IllegalAccessException {
        List<class_2248> blocks = new java.util.ArrayList<>();
        for (Field field : ModBlocks.class.getFields()) {
            // The type must match exactly, so a field declared with a subclass of class_2248 is
            // not counted.
            if (field.getType() == class_2248.class) {
                blocks.add((class_2248) field.get(null));
            }
        }
        return blocks;
    }

    @Test
    void mainEntryPointRegistersTheContent() throws Exception {
        List<class_2248> blocks = modBlocks();
        // Adding or removing a block field in ModBlocks must update this number.
        assertEquals(50, blocks.size());
        for (class_2248 block : blocks) {
            // Each block needs an id in the lakesideblocks namespace, and the entry of field_41178
            // under that same id must be a class_1747 whose getBlock() returns this very block, or
            // the loop fails.
            class_2960 blockId = class_7923.field_41175.getId(block);
            assertEquals("lakesideblocks", blockId.method_12836());
            assertEquals(block, ((class_1747) class_7923.field_41178.get(blockId)).getBlock());
        }
        // These items have no block, so only their presence under the mod id is checked; the item
        // name doubles as the failure message.
        for (String item : new String[] {"ruby", "raw_ruby", "pennant_tool", "scissors"}) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        // Block entity and entity types must be the exact objects held by ModBlockEntities and
        // ModEntities, not just something registered under the id.
        assertEquals(ModBlockEntities.BLINKING_STOP_SIGN_BLOCK_ENTITY, class_7923.field_41181.get(id("blinking_stop_sign")));
        assertEquals(ModEntities.STREET_SIGN_BLOCK_ENTITY, class_7923.field_41181.get(id("street_sign_block_entity")));
        assertEquals(ModEntities.TOP_STREET_SIGN_BLOCK_ENTITY, class_7923.field_41181.get(id("top_street_sign_block_entity")));
        assertEquals(ModEntities.SIT_ENTITY, class_7923.field_41177.get(id("sit_entity")));
        // Only presence is checked for these two entries of field_41172.
        assertNotNull(class_7923.field_41172.get(id("ghostmoney_gooner")));
        assertNotNull(class_7923.field_41172.get(id("pennant_string_place")));
        assertEquals(ModScreenHandlers.STREET_SIGN_SCREEN_HANDLER_TYPE, class_7923.field_41187.get(id("street_sign")));
        assertEquals(ModScreenHandlers.TOP_STREET_SIGN_SCREEN_HANDLER_TYPE, class_7923.field_41187.get(id("top_street_sign")));

        // Each value lists item paths joined by single spaces in display order, so a group must
        // match both its members and their order; pennant_tool and scissors appear here and again
        // in a group checked further down.
        Map<String, String> groups = Map.of(
                "infrastructure", "large_green_electrical_box_meter large_green_electrical_box medium_green_electrical_box small_green_electrical_box_tall small_green_electrical_box",
                "transit", "shopping_cart bikered",
                "road_signs", "sign_pole galvanized_uchannel_pole construction_sign_stand stop_sign stop_sign_uchannel all_way_sign street_sign_base top_street_sign_base construction_sign_l_lane_ending construction_sign_r_lane_ending construction_sign_rwa",
                "public_services", "green_trash_cart black_trash_cart trash_can_wood_panel trash_can_circular_metal trash_can_circular_recycle trash_can_circular_sleek trash_dumpster_blue trash_dumpster_green public_payphone ev_charging_station fire_hydrant fire_hydrant_chain fire_hydrant_triple_inlet",
                "street_fixtures", "pennant_tool scissors usps_mailbox gridline_urban_bench backless_timber_bench contemporary_slat_bench_with_back nelson_platform_bench wave_rack ring_rack u_rack traffic_cone traffic_barrier_white traffic_barrier_orange parking_meter newspaper_box_wp newspaper_box_tg",
                "detailing_blocks", "white_trim black_trim dark_wood_panel");
        groups.forEach((group, entries) -> {
            class_1761 itemGroup = class_7923.field_44687.get(id(group));
            // The display name must read itemgroup.<group>, e.g. itemgroup.transit.
            assertEquals("itemgroup." + group, itemGroup.getDisplayName().getString());
            assertEquals(entries, paths(itemGroup.getDisplayStacks()));
        });
        // The mod also adds to two groups named by class_7706 keys: ruby then raw_ruby in one,
        // pennant_tool then scissors in the other.
        assertEquals("ruby raw_ruby", paths(class_7923.field_44687.get(class_7706.field_41062.method_29177()).getDisplayStacks()));
        assertEquals("pennant_tool scissors", paths(class_7923.field_44687.get(class_7706.field_41060.method_29177()).getDisplayStacks()));
    }

    /**
     * Turns each stack into the id part that the expected strings list, e.g. a stack of
     * lakesideblocks:shopping_cart gives shopping_cart, and joins them with spaces.
     */
    private static String paths(List<class_1799> stacks) {
        return String.join(" ", stacks.stream().map(s -> class_7923.field_41178.getId(s.getItem()).method_12832()).toList());
    }

    @Test
    void clientEntryPointRegistersLayersRenderersScreensAndReceivers() throws Exception {
        // Of the 50 blocks, exactly 36 must map to the layer class_1921.method_23581() returns.
        long cutout = modBlocks().stream().filter(b -> class_1921.method_23581().equals(BlockRenderLayerMap.INSTANCE.getBlockLayer(b))).count();
        assertEquals(36, cutout);
        // A block given no layer reads back as null, as white_trim must.
        assertNull(BlockRenderLayerMap.INSTANCE.getBlockLayer(ModBlocks.WHITE_TRIM));

        // One default context is enough to call each registered factory; only the class of the
        // renderer it builds is checked.
        class_5614.class_5615 context = new class_5614.class_5615();
        assertInstanceOf(StreetSignBlockEntityRenderer.class, BlockEntityRendererRegistry.get(ModEntities.STREET_SIGN_BLOCK_ENTITY).create(context));
        assertInstanceOf(TopStreetSignBlockEntityRenderer.class, BlockEntityRendererRegistry.get(ModEntities.TOP_STREET_SIGN_BLOCK_ENTITY).create(context));
        assertInstanceOf(BlinkingStopSignRenderer.class, BlockEntityRendererRegistry.get(ModBlockEntities.BLINKING_STOP_SIGN_BLOCK_ENTITY).create(context));

        @SuppressWarnings("unchecked")
        class_897<SitEntity> sitRenderer = ((class_5617<SitEntity>) EntityRendererRegistry.get(ModEntities.SIT_ENTITY)).create(new class_5617.class_5618());
        class_4597.class_4598 drawn = new class_4597.class_4598();
        sitRenderer.method_3936(ModEntities.SIT_ENTITY.create(Game.world()), 0, 0, new class_4587(), drawn, 0xF000F0);
        drawn.method_22993();
        assertTrue(drawn.getAllVertices().isEmpty() && drawn.getTexts().isEmpty());

        assertNotNull(ScreenRegistry.get(ModScreenHandlers.STREET_SIGN_SCREEN_HANDLER_TYPE));
        assertNotNull(ScreenRegistry.get(ModScreenHandlers.TOP_STREET_SIGN_SCREEN_HANDLER_TYPE));
        // registerGlobalReceiver returns false when a receiver already holds the id, so false
        // proves the client entry point registered both and the empty lambdas here are not
        // installed.
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(PennantNetwork.PACKET_SYNC_PENNANTS, (c, h, b, s) -> { }));
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(TopSignTextUpdateClientPacket.ID, (c, h, b, s) -> { }));
        // The street sign screen's direct superclass must have a simple name starting with
        // class_465.
        assertTrue(StreetSignScreen.class.getSuperclass().getSimpleName().startsWith("class_465"));
    }
}
