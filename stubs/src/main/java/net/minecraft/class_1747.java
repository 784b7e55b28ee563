// Stand-in for Minecraft's BlockItem (class_1747): only what this mod uses, with the game's placement steps.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        if (!placement.canPlace()) {
            return class_1269.field_5814;
        }
        class_2680 state = block.method_9605(placement);
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        if (state == null || !world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(block)) {
            block.method_9567(world, pos, placed, placement.method_8036(), placement.method_8041());
        }
        // Unlike the game, the stack is not shrunk and no place sound plays here.
        return class_1269.method_29236(world.field_9236);
    }
}
