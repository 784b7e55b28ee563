// Stand-in for Minecraft's ParticleTypes (class_2398): only what this mod uses.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11203 = new class_2400(new class_2960("crit"));
}
