// Stand-in for Minecraft's Formatting (class_124): only what this mod uses.
package net.minecraft;

public enum class_124 {
    /** GRAY */
    field_1080(0xAAAAAA),
    /** YELLOW */
    field_1054(0xFFFF55),
    /** BLUE */
    field_1078(0x5555FF),
    /** RED */
    field_1061(0xFF5555);

    private final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }

    /** The RGB colour, or null for a formatting that is no colour. */
    public Integer getColorValue() {
        return colorValue;
    }
}
