// Stand-in for Minecraft's PlayerEntity (class_1657): only what this mod uses, plus the host's right-click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    private final List<class_2561> messages = new ArrayList<>();
    /** currentScreenHandler: null while no handled screen is open. */
    @Nullable
    public class_1703 field_7512;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public float getEyeHeight() {
        // Fixed at standing height here; the game lowers the eyes when sneaking and in other
        // poses.
        return 1.62f;
    }

    public String getName() {
        return name;
    }

    public class_1661 getInventory() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public List<class_2561> getMessages() {
        return messages;
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** A right-click on a block, as the game's interaction manager runs it on this player's side. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = method_37908();
        class_1799 stack = method_5998(hand);
        boolean hasItems = !method_5998(class_1268.field_5808).method_7960() || !method_5998(class_1268.field_5810).method_7960();
        if (!(method_5715() && hasItems)) {
            class_2680 state = world.method_8320(hit.method_17777());
            class_1269 result = state.method_26204().method_9534(state, world, hit.method_17777(), this, hand, hit);
            if (result.isAccepted()) {
                return result;
            }
        }
        // Unlike the game, an item that is on cooldown still gets its block use here.
        if (!stack.method_7960()) {
            return stack.getItem().method_7884(new class_1838(this, hand, hit));
        }
        return class_1269.field_5811;
    }

    /** A right-click in the air with the item in the hand. */
    public class_1271<class_1799> interactItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        // There is no cooldown check before use here; the game passes while the item cools down.
        if (stack.method_7960()) {
            return class_1271.method_22430(stack);
        }
        return stack.getItem().method_7836(method_37908(), this, hand);
    }
}
