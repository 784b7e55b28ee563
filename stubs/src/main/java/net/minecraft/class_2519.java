// Stand-in for Minecraft's NbtString (class_2519): only what this mod uses.
package net.minecraft;

import java.util.Objects;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = Objects.requireNonNull(value, "Null string not allowed"); }

    /** of */
    public static class_2519 method_23256(String value) { return new class_2519(value); }

    @Override public String method_10714() { return value; }
    @Override public byte getType() { return 8; }
    @Override public class_2519 copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof class_2519 t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return quote(value); }

    /** The SNBT quoted form of a string. */
    public static String quote(String s) {
        // Always uses double quotes, but the game switches to single quotes when a double quote
        // comes first.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
