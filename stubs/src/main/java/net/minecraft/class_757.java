// Stand-in for Minecraft's GameRenderer (class_757): only what this mod uses.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_757() {
    }

    /** getCamera */
    public class_4184 method_19418() {
        return this.camera;
    }
}
