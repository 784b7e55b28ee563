// Stand-in for Minecraft's RenderSystem: only what this mod uses; face culling belongs to a GPU the stand-in does not have.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableCull() {
    }

    public static void enableCull() {
    }
}
