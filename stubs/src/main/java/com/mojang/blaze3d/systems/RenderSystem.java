// Stand-in for Minecraft's RenderSystem: only what this mod uses.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static volatile boolean cullEnabled = true;

    public static void disableCull() {
        cullEnabled = false;
    }

    public static void enableCull() {
        cullEnabled = true;
    }

    public static boolean isCullEnabled() {
        return cullEnabled;
    }
}
