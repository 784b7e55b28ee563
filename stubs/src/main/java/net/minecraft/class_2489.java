// Stand-in for Minecraft's NbtDouble (class_2489): only what this mod uses.
package net.minecraft;

public class class_2489 implements class_2520 {
    private final double value;

    public class_2489(double value) { this.value = value; }

    public double value() { return value; }

    @Override public String method_10714() { return value + "d"; }
    @Override public byte getType() { return 6; }
    @Override public class_2489 copy() { return this; }
    /**
     * Unlike the game's ==, this makes NaN equal NaN and 0.0 unequal -0.0.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2489 t && Double.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Double.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
