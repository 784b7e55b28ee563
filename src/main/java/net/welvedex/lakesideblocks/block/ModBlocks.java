/*
 * Creates every block of the lakesideblocks namespace as a static final field and, through
 * registerBlock, stores each one together with a class_1747 item that wraps it, both under the
 * same "lakesideblocks:<name>" id. The work happens during the class's static initialization,
 * which runs the field initializers top to bottom, so the order in which ids are stored follows
 * the order of the fields. The public methods at the end only print a message, but calling either,
 * or reading any field as ModBlockEntities does, triggers that initialization once. Each block's
 * behaviour comes from its class, and many differently named ids share one class.
 */
package net.welvedex.lakesideblocks.block;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.welvedex.lakesideblocks.block.custom.BenchBlock;
import net.welvedex.lakesideblocks.block.custom.BikeRackBlock;
import net.welvedex.lakesideblocks.block.custom.ConstructionStandBlock;
import net.welvedex.lakesideblocks.block.custom.PoleBlock;
import net.welvedex.lakesideblocks.block.custom.PoleSignBlock;
import net.welvedex.lakesideblocks.block.custom.PublicPayphoneBlock;
import net.welvedex.lakesideblocks.block.custom.StopSignBlock;
import net.welvedex.lakesideblocks.block.custom.StreetSignBlock;
import net.welvedex.lakesideblocks.block.custom.ThreeBlockTallBlock;
import net.welvedex.lakesideblocks.block.custom.ToggleBlock;
import net.welvedex.lakesideblocks.block.custom.TopStreetSignBlock;
import net.welvedex.lakesideblocks.block.custom.TrashCartBlock;
import net.welvedex.lakesideblocks.block.custom.TrimBlock;
import net.welvedex.lakesideblocks.block.panels.wood.DarkWoodPanelBlock;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * Copies the full settings of class_2246.field_10085 rather than building new ones;
     * RAW_RUBY_BLOCK uses the same source, so the two differ only in id.
     */
    public static final class_2248 RUBY_BLOCK = registerBlock("ruby_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10085)));
    public static final class_2248 RAW_RUBY_BLOCK = registerBlock("raw_ruby_block",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10085)));
    /**
     * Most of these blocks use strength 1.5f with nonOpaque; the sign blocks further down use
     * 1.0f, so they break faster.
     */
    public static final class_2248 GREEN_TRASH_CART = registerBlock("green_trash_cart",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 BLACK_TRASH_CART = registerBlock("black_trash_cart",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * The field name does not decide behaviour: SHOPPING_CART is a TrashCartBlock, as are
     * USPS_MAILBOX, the large and medium electrical boxes and the trash cans below.
     */
    public static final class_2248 SHOPPING_CART = registerBlock("shopping_cart",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 GRIDLINE_URBAN_BENCH = registerBlock("gridline_urban_bench",
            new BenchBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 NELSON_PLATFORM_BENCH = registerBlock("nelson_platform_bench",
            new BenchBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 BACKLESS_TIMBER_BENCH = registerBlock("backless_timber_bench",
            new BenchBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 CONTEMPORARY_SLAT_BENCH_WITH_BACK = registerBlock("contemporary_slat_bench_with_back",
            new BenchBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 USPS_MAILBOX = registerBlock("usps_mailbox",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 STREET_SIGN_BASE = registerBlock("street_sign_base",
            new StreetSignBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TOP_STREET_SIGN_BASE = registerBlock("top_street_sign_base",
            new TopStreetSignBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * STOP_SIGN and STOP_SIGN_UCHANNEL are the two blocks ModBlockEntities passes to the blinking
     * stop sign block entity type, so both must be initialized before that type is built.
     */
    public static final class_2248 STOP_SIGN = registerBlock("stop_sign",
            new StopSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    public static final class_2248 STOP_SIGN_UCHANNEL = registerBlock("stop_sign_uchannel",
            new StopSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    /**
     * PoleBlock is built with no settings argument, so its strength and opacity are whatever its
     * own constructor sets, not the 1.0f or 1.5f used elsewhere here.
     */
    public static final class_2248 SIGN_POLE = registerBlock("sign_pole",
            new PoleBlock());
    public static final class_2248 GALVANIZED_UCHANNEL_POLE = registerBlock("galvanized_uchannel_pole",
            new PoleBlock());
    public static final class_2248 ALL_WAY_SIGN = registerBlock("all_way_sign",
            new PoleSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    public static final class_2248 LARGE_GREEN_ELECTRICAL_BOX_METER = registerBlock("large_green_electrical_box_meter",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 LARGE_GREEN_ELECTRICAL_BOX = registerBlock("large_green_electrical_box",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 MEDIUM_GREEN_ELECTRICAL_BOX = registerBlock("medium_green_electrical_box",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * The two small electrical boxes use BikeRackBlock, unlike the larger boxes above, so their
     * shape and placement follow that class.
     */
    public static final class_2248 SMALL_GREEN_ELECTRICAL_BOX_TALL = registerBlock("small_green_electrical_box_tall",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 SMALL_GREEN_ELECTRICAL_BOX = registerBlock("small_green_electrical_box",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 WAVE_RACK = registerBlock("wave_rack",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRAFFIC_CONE = registerBlock("traffic_cone",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 RING_RACK = registerBlock("ring_rack",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 U_RACK = registerBlock("u_rack",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * Only the id string is stored, and here it is "bikered", not a form of the field name, so
     * lookups by id must use "lakesideblocks:bikered".
     */
    public static final class_2248 BIKE_RED = registerBlock("bikered",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRAFFIC_BARRIER_WHITE = registerBlock("traffic_barrier_white",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRAFFIC_BARRIER_ORANGE = registerBlock("traffic_barrier_orange",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * As with bikered, the ids of the three construction signs (construction_sign_l_lane_ending,
     * construction_sign_r_lane_ending, construction_sign_rwa) do not match their field names.
     */
    public static final class_2248 CONSTRUCTION_SIGN_LEFT_LANE_ENDING = registerBlock("construction_sign_l_lane_ending",
            new PoleSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    public static final class_2248 CONSTRUCTION_SIGN_RIGHT_LANE_ENDING = registerBlock("construction_sign_r_lane_ending",
            new PoleSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    public static final class_2248 CONSTRUCTION_SIGN_ROAD_WORK_AHEAD = registerBlock("construction_sign_rwa",
            new PoleSignBlock(FabricBlockSettings.create().strength(1.0f).nonOpaque()));
    public static final class_2248 PUBLIC_PAYPHONE = registerBlock("public_payphone",
            new PublicPayphoneBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * EV_CHARGING_STATION and PARKING_METER share ToggleBlock with the same settings, so they
     * differ only in id.
     */
    public static final class_2248 EV_CHARGING_STATION = registerBlock("ev_charging_station",
            new ToggleBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 CONSTRUCTION_SIGN_STAND = registerBlock("construction_sign_stand",
            new ConstructionStandBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 PARKING_METER = registerBlock("parking_meter",
            new ToggleBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * Comes from the panels.wood package, while the other custom blocks here come from
     * block.custom.
     */
    public static final class_2248 DARK_WOOD_PANEL_BLOCK = registerBlock("dark_wood_panel",
            new DarkWoodPanelBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 WHITE_TRIM = registerBlock("white_trim",
            new TrimBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 BLACK_TRIM = registerBlock("black_trim",
            new TrimBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRASH_CAN_WOOD_PANEL = registerBlock("trash_can_wood_panel",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRASH_CAN_CIRCULAR_METAL = registerBlock("trash_can_circular_metal",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRASH_CAN_CIRCULAR_RECYCLE = registerBlock("trash_can_circular_recycle",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
            public static final class_2248 TRASH_CAN_CIRCULAR_SLEEK = registerBlock("trash_can_circular_sleek",
            new TrashCartBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * All three fire hydrants share BikeRackBlock with the same settings.
     */
    public static final class_2248 FIRE_HYDRANT = registerBlock("fire_hydrant",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 FIRE_HYDRANT_CHAIN = registerBlock("fire_hydrant_chain",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 FIRE_HYDRANT_TRIPLE_INLET = registerBlock("fire_hydrant_triple_inlet",
            new BikeRackBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    /**
     * The two newspaper boxes and the two dumpsters share ThreeBlockTallBlock.
     */
    public static final class_2248 NEWSPAPER_BOX_WP = registerBlock("newspaper_box_wp",
            new ThreeBlockTallBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 NEWSPAPER_BOX_TG = registerBlock("newspaper_box_tg",
            new ThreeBlockTallBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRASH_DUMPSTER_BLUE = registerBlock("trash_dumpster_blue",
            new ThreeBlockTallBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));
    public static final class_2248 TRASH_DUMPSTER_GREEN = registerBlock("trash_dumpster_green",
            new ThreeBlockTallBlock(FabricBlockSettings.create().strength(1.5f).nonOpaque()));

    /**
     * Calls registerBlockItem first and then passes the block to method_10230 on
     * class_7923.field_41175, both under the id built from name; the item result is discarded and
     * the field receives what method_10230 returns for the block. Since every field calls this
     * during static initialization, a throw here aborts initialization of the whole class and
     * later access to ModBlocks fails too.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, new class_2960("lakesideblocks", name), block);
    }

    /**
     * Wraps the block in a new class_1747 with default FabricItemSettings and passes it to
     * method_10230 on class_7923.field_41178 under "lakesideblocks:<name>"; each field calls
     * registerBlock once, so each block above gets exactly one item.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("lakesideblocks", name),
                new class_1747(block, new FabricItemSettings()));
    }

    /**
     * Only logs, but calling it first runs ModBlocks' static initialization if that has not
     * happened, so every block and item above is created before the message appears.
     */
    public static void registerModBlocks() {
        LakesideBlocks.LOGGER.info("Registering ModBlocks for lakesideblocks");
    }

    /**
     * Prints the same message to standard output instead of LakesideBlocks.LOGGER; it triggers the
     * same one-time initialization, so calling both still runs the field initializers only once.
     */
    public static void register() {
        System.out.println("Registering ModBlocks for lakesideblocks");
    }
}
