// Stand-in for Minecraft's Blocks (class_2246): only what this mod uses, plus air.
package net.minecraft;

public class class_2246 {
    /**
     * Air is a plain block here with only its hardness set, not the game's own air block type
     * built with air, no-collision and replaceable settings.
     */
    public static final class_2248 AIR = register("air", new class_2248(settings(0.0f)));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(settings(5.0f)));

    private static class_4970.class_2251 settings(float hardness) {
        class_4970.class_2251 settings = new class_4970.class_2251() { };
        settings.hardness = hardness;
        return settings;
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
