// Stand-in for Minecraft's NbtLong (class_2503): only what this mod uses.
package net.minecraft;

public class class_2503 implements class_2520 {
    private final long value;

    public class_2503(long value) { this.value = value; }

    public long value() { return value; }

    @Override public String method_10714() { return value + "L"; }
    @Override public byte getType() { return 4; }
    @Override public class_2503 copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof class_2503 t && t.value == value; }
    @Override public int hashCode() { return Long.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
