// Stand-in for Minecraft's DefaultParticleType (class_2400): only what this mod uses.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final class_2960 id;

    public class_2400(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }
}
