// Stand-in for Minecraft's Style (class_2583): only what this mod uses.
package net.minecraft;

import java.util.Objects;

public class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, null);

    private final class_2960 font;
    private final class_124 formatting;

    private class_2583(class_2960 font, class_124 formatting) {
        this.font = font;
        this.formatting = formatting;
    }

    /** withFont */
    public class_2583 method_27704(class_2960 font) {
        return new class_2583(font, formatting);
    }

    /**
     * Keeps a single formatting and replaces any earlier one; Minecraft's Style merges it into
     * colour and flags.
     */
    public class_2583 withFormatting(class_124 formatting) {
        return new class_2583(font, formatting);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 other && Objects.equals(font, other.font) && formatting == other.formatting;
    }

    @Override
    public int hashCode() {
        return Objects.hash(font, formatting);
    }

    @Override
    public String toString() {
        return "Style{font=" + font + ", formatting=" + formatting + "}";
    }
}
