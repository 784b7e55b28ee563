// Stand-in for Minecraft's GameOptions (class_315): only what this mod uses.
package net.minecraft;

public class class_315 {
    /** The inventory key, E. */
    public final class_304 field_1822 = new class_304("key.inventory", 69, "key.categories.inventory");

    public class_315() {
    }
}
