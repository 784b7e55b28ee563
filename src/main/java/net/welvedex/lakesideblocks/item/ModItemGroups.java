/*
 * Builds and registers six item groups when this class initializes. Each is a static final field
 * made with FabricItemGroup.builder() and passed to class_2378.method_10230 under
 * class_7923.field_44687 with the id lakesideblocks:<name>. Every chain follows one pattern: a
 * translatable title from the key itemgroup.<name>, an icon supplier, an entry lambda that hands
 * each block or item to entries.method_45421 in a fixed order, and method_47324 to finish. The
 * fields register in declaration order, and nothing registers until something first touches this
 * class, which is what registerItemGroups is for.
 */
package net.welvedex.lakesideblocks.item;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.welvedex.lakesideblocks.block.ModBlocks;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@SuppressWarnings("UnstableApiUsage")
public class ModItemGroups {
    /**
     * The icon and the entry list are both lambdas, so ModBlocks fields are read only when those
     * lambdas run, not while this field initializes. The translation key has no namespace while
     * the registry id does, so the language entry is keyed itemgroup.infrastructure, without the
     * lakesideblocks prefix.
     */
    public static final class_1761 INFRASTRUCTURE = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "infrastructure"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.infrastructure"))
                    .method_47320(() -> new class_1799(ModBlocks.LARGE_GREEN_ELECTRICAL_BOX_METER)).method_47317((displayContext, entries) -> {
                        // The icon block LARGE_GREEN_ELECTRICAL_BOX_METER is also the first entry
                        // here, whereas in ROAD_SIGNS and PUBLIC_SERVICES the icon block sits
                        // further down the list.
                        entries.method_45421(ModBlocks.LARGE_GREEN_ELECTRICAL_BOX_METER);
                        entries.method_45421(ModBlocks.LARGE_GREEN_ELECTRICAL_BOX);
                        entries.method_45421(ModBlocks.MEDIUM_GREEN_ELECTRICAL_BOX);
                        entries.method_45421(ModBlocks.SMALL_GREEN_ELECTRICAL_BOX_TALL);
                        entries.method_45421(ModBlocks.SMALL_GREEN_ELECTRICAL_BOX);
                    }).method_47324());

    public static final class_1761 TRANSIT = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "transit"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.transit"))
                    .method_47320(() -> new class_1799(ModBlocks.SHOPPING_CART)).method_47317((displayContext, entries) -> {
                        entries.method_45421(ModBlocks.SHOPPING_CART);
                        entries.method_45421(ModBlocks.BIKE_RED);
                    }).method_47324());

    public static final class_1761 ROAD_SIGNS = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "road_signs"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.road_signs"))
                    .method_47320(() -> new class_1799(ModBlocks.STOP_SIGN)).method_47317((displayContext, entries) -> {
                        // Poles and the stand come before the signs; STOP_SIGN, the icon, is the
                        // fourth of eleven entries.
                        entries.method_45421(ModBlocks.SIGN_POLE);
                        entries.method_45421(ModBlocks.GALVANIZED_UCHANNEL_POLE);
                        entries.method_45421(ModBlocks.CONSTRUCTION_SIGN_STAND);
                        entries.method_45421(ModBlocks.STOP_SIGN);
                        entries.method_45421(ModBlocks.STOP_SIGN_UCHANNEL);
                        entries.method_45421(ModBlocks.ALL_WAY_SIGN);
                        entries.method_45421(ModBlocks.STREET_SIGN_BASE);
                        entries.method_45421(ModBlocks.TOP_STREET_SIGN_BASE);
                        entries.method_45421(ModBlocks.CONSTRUCTION_SIGN_LEFT_LANE_ENDING);
                        entries.method_45421(ModBlocks.CONSTRUCTION_SIGN_RIGHT_LANE_ENDING);
                        entries.method_45421(ModBlocks.CONSTRUCTION_SIGN_ROAD_WORK_AHEAD);
                    }).method_47324());

    public static final class_1761 PUBLIC_SERVICES = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "public_services"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.public_services"))
                    .method_47320(() -> new class_1799(ModBlocks.BLACK_TRASH_CART)).method_47317((displayContext, entries) -> {
                        // Thirteen entries: carts, cans and dumpsters first, then the payphone,
                        // the charging station and three hydrant variants, with the icon
                        // BLACK_TRASH_CART in second place.
                        entries.method_45421(ModBlocks.GREEN_TRASH_CART);
                        entries.method_45421(ModBlocks.BLACK_TRASH_CART);
                        entries.method_45421(ModBlocks.TRASH_CAN_WOOD_PANEL);
                        entries.method_45421(ModBlocks.TRASH_CAN_CIRCULAR_METAL);
                        entries.method_45421(ModBlocks.TRASH_CAN_CIRCULAR_RECYCLE);
                        entries.method_45421(ModBlocks.TRASH_CAN_CIRCULAR_SLEEK);
                        entries.method_45421(ModBlocks.TRASH_DUMPSTER_BLUE);
                        entries.method_45421(ModBlocks.TRASH_DUMPSTER_GREEN);
                        entries.method_45421(ModBlocks.PUBLIC_PAYPHONE);
                        entries.method_45421(ModBlocks.EV_CHARGING_STATION);
                        entries.method_45421(ModBlocks.FIRE_HYDRANT);
                        entries.method_45421(ModBlocks.FIRE_HYDRANT_CHAIN);
                        entries.method_45421(ModBlocks.FIRE_HYDRANT_TRIPLE_INLET);
                    }).method_47324());

    public static final class_1761 STREET_FIXTURES = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "street_fixtures"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.street_fixtures"))
                    .method_47320(() -> new class_1799(ModBlocks.USPS_MAILBOX)).method_47317((displayContext, entries) -> {
                        // This is the only group that mixes ModItems items with blocks. Reading
                        // ModItems.PENNANT_TOOL in this lambda makes Java initialize ModItems if
                        // it has not already, so both items are registered by then. ModItems also
                        // adds these two items to class_7706.field_41060, so they appear in two
                        // groups.
                        entries.method_45421(ModItems.PENNANT_TOOL);
                        entries.method_45421(ModItems.SCISSORS);
                        entries.method_45421(ModBlocks.USPS_MAILBOX);
                        entries.method_45421(ModBlocks.GRIDLINE_URBAN_BENCH);
                        entries.method_45421(ModBlocks.BACKLESS_TIMBER_BENCH);
                        entries.method_45421(ModBlocks.CONTEMPORARY_SLAT_BENCH_WITH_BACK);
                        entries.method_45421(ModBlocks.NELSON_PLATFORM_BENCH);
                        entries.method_45421(ModBlocks.WAVE_RACK);
                        entries.method_45421(ModBlocks.RING_RACK);
                        entries.method_45421(ModBlocks.U_RACK);
                        entries.method_45421(ModBlocks.TRAFFIC_CONE);
                        entries.method_45421(ModBlocks.TRAFFIC_BARRIER_WHITE);
                        entries.method_45421(ModBlocks.TRAFFIC_BARRIER_ORANGE);
                        entries.method_45421(ModBlocks.PARKING_METER);
                        entries.method_45421(ModBlocks.NEWSPAPER_BOX_WP);
                        entries.method_45421(ModBlocks.NEWSPAPER_BOX_TG);
                    }).method_47324());

    public static final class_1761 DETAILING_BLOCKS = class_2378.method_10230(class_7923.field_44687, new class_2960("lakesideblocks", "detailing_blocks"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.detailing_blocks"))
                    .method_47320(() -> new class_1799(ModBlocks.DARK_WOOD_PANEL_BLOCK)).method_47317((displayContext, entries) -> {
                        // The smallest group; its icon DARK_WOOD_PANEL_BLOCK is listed last, after
                        // the two trim blocks.
                        entries.method_45421(ModBlocks.WHITE_TRIM);
                        entries.method_45421(ModBlocks.BLACK_TRIM);
                        entries.method_45421(ModBlocks.DARK_WOOD_PANEL_BLOCK);
                    }).method_47324());

    /**
     * Only logs, but as a static call it forces this class to initialize, which runs the six field
     * initializers that do the actual registering. Without a call here or some other first touch
     * of a field, no group would register.
     */
    public static void registerItemGroups() {
        LakesideBlocks.LOGGER.info("Registering Item Groups for lakesideblocks");
    }
}
