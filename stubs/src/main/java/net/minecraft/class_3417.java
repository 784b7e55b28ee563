// Stand-in for Minecraft's SoundEvents (class_3417): only what this mod uses.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14975 = class_3414.method_47908(new class_2960("entity.sheep.shear"));
    public static final class_3414 field_15226 = class_3414.method_47908(new class_2960("block.wool.place"));
}
