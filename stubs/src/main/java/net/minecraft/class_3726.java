// Stand-in for Minecraft's ShapeContext (class_3726): only what this mod uses.
package net.minecraft;

public interface class_3726 {
    static class_3726 absent() {
        return new class_3726() { };
    }
}
