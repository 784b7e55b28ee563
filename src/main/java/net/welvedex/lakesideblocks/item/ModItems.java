/*
 * Registers four items in class_7923.field_41178 through registerItem, each under
 * lakesideblocks:<name>, as the static fields initialize in declaration order. registerModItems
 * logs and, as a static call, forces that initialization; it then hooks two entry callbacks onto
 * the existing groups class_7706.field_41062 and class_7706.field_41060.
 */
package net.welvedex.lakesideblocks.item;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    //Basic Items
    public static final class_1792 RUBY = registerItem("ruby", new class_1792(new FabricItemSettings()));
    public static final class_1792 RAW_RUBY = registerItem("raw_ruby", new class_1792(new FabricItemSettings()));

    //Tools & Utilities
    public static final class_1792 PENNANT_TOOL = registerItem("pennant_tool", new PennantToolItem(new FabricItemSettings()));
    public static final class_1792 SCISSORS = registerItem("scissors", new ScissorsItem(new FabricItemSettings()));

    //Ingredient Item Group
    private static void addItemToIngredientItemGroup(FabricItemGroupEntries entries) {
        entries.method_45421(RUBY);
        entries.method_45421(RAW_RUBY);
    }

    //Tools Item Group
    private static void addItemToToolsItemGroup(FabricItemGroupEntries entries) {
        entries.method_45421(PENNANT_TOOL);
        entries.method_45421(SCISSORS);
    }

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("lakesideblocks", name), item);
    }

    public static void registerModItems() {
        LakesideBlocks.LOGGER.info("Registering Mod Items for lakesideblocks");
        // RUBY and RAW_RUBY go to the first group, and PENNANT_TOOL and SCISSORS to the second;
        // ModItemGroups also lists those two tools in STREET_FIXTURES.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(ModItems::addItemToIngredientItemGroup);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(ModItems::addItemToToolsItemGroup);
    }
}
