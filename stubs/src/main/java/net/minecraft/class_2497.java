// Stand-in for Minecraft's NbtInt (class_2497): only what this mod uses.
package net.minecraft;

public class class_2497 implements class_2520 {
    private final int value;

    public class_2497(int value) { this.value = value; }

    public int value() { return value; }

    @Override public String method_10714() { return Integer.toString(value); }
    @Override public byte getType() { return 3; }
    @Override public class_2497 copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof class_2497 t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return method_10714(); }
}
