// Stand-in for Minecraft's NbtByte (class_2481): only what this mod uses.
package net.minecraft;

public class class_2481 implements class_2520 {
    private final byte value;

    public class_2481(byte value) { this.value = value; }

    public byte value() { return value; }

    @Override public String method_10714() { return value + "b"; }
    @Override public byte getType() { return 1; }
    @Override public class_2481 copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof class_2481 t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return method_10714(); }
}
