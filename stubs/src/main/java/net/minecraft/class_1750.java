// Stand-in for Minecraft's ItemPlacementContext (class_1750): only what this mod uses.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.getHand(), context.method_8041(), context.getHit());
        class_2338 clicked = context.method_8037();
        this.placementPos = method_8045().method_22347(clicked) ? clicked : clicked.method_10093(getHit().method_17780());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    public boolean canPlace() {
        // Only air counts here; the game also accepts replaceable blocks such as grass.
        return method_8045().method_22347(placementPos);
    }
}
