// Stand-in for Minecraft's NbtElement (class_2520): only what this mod uses.
package net.minecraft;

public interface class_2520 {
    /** asString: a string tag's own text, the SNBT form for the others */
    String method_10714();

    /** The tag type id (1 byte, 3 int, 4 long, 6 double, 8 string, 9 list, 10 compound, 11 int array). */
    byte getType();

    /** A deep copy. */
    class_2520 copy();
}
