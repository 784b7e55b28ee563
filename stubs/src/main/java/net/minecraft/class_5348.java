// Stand-in for Minecraft's StringVisitable (class_5348): only what this mod uses.
package net.minecraft;

public interface class_5348 {
    /** The plain text, without styling. */
    String getString();
}
