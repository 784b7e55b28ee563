// Stand-in for Minecraft's OverlayTexture (class_4608): only what this mod uses.
package net.minecraft;

public class class_4608 {
    /** DEFAULT_UV: u 0, v 10. */
    public static final int field_21444 = packUv(0, 10);

    private static int packUv(int u, int v) {
        return u | v << 16;
    }
}
