// Stand-in for Minecraft's FallingBlock (class_2346): only what this mod uses.
package net.minecraft;

public class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Scheduled tick: the block drops to the first non-air block below it. */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2338 below = pos;
        while (below.method_10264() > world.method_31607() && world.method_22347(below.down())) {
            below = below.down();
        }
        if (!below.equals(pos)) {
            world.method_8650(pos, false);
            world.method_8652(below, state, 3);
        }
    }
}
