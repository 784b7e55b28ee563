// Stand-in for Minecraft's MathHelper (class_3532): only what this mod uses.
package net.minecraft;

/**
 * Lerp, floor and float clamp, matching Minecraft's MathHelper.
 */
public class class_3532 {
    private class_3532() {
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int method_15357(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
