// Stand-in for Minecraft's NbtIntArray (class_2495): only what this mod uses.
package net.minecraft;

import java.util.Arrays;

public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public int[] getIntArray() { return value; }

    @Override public String method_10714() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) sb.append(i == 0 ? "" : ",").append(value[i]);
        return sb.append(']').toString();
    }
    @Override public byte getType() { return 11; }
    @Override public class_2495 copy() { return new class_2495(value.clone()); }
    @Override public boolean equals(Object o) { return o instanceof class_2495 t && Arrays.equals(t.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
