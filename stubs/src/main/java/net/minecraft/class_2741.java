// Stand-in for Minecraft's Properties (class_2741): only what this mod uses.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = class_2753.of("facing",
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);
}
