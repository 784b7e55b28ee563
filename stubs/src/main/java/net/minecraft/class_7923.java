// Stand-in for Minecraft's Registries (class_7923): only what this mod uses.
package net.minecraft;

import standin.MapRegistry;

public class class_7923 {
    /**
     * These registries start empty, and a missing id gives null even in those declared as
     * defaulted, where the game returns a default entry.
     */
    public static final class_7922<class_2248> field_41175 = new MapRegistry<>();
    public static final class_7922<class_1792> field_41178 = new MapRegistry<>();
    public static final class_7922<class_1299<?>> field_41177 = new MapRegistry<>();
    public static final class_2378<class_2591<?>> field_41181 = new MapRegistry<>();
    public static final class_2378<class_1761> field_44687 = new MapRegistry<>();
    public static final class_2378<class_3414> field_41172 = new MapRegistry<>();
    public static final class_2378<class_3917<?>> field_41187 = new MapRegistry<>();
}
