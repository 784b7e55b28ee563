// Stand-in for Minecraft's TooltipContext (class_1836): only what this mod uses.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new class_1836() { };
}
