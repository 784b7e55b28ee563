// Stand-in for Minecraft's Formatting (class_124): only what this mod uses.
package net.minecraft;

public enum class_124 {
    /** GRAY */
    field_1080,
    /** YELLOW */
    field_1054,
    /** BLUE */
    field_1078,
    /** RED */
    field_1061;
}
