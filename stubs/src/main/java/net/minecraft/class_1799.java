// Stand-in for Minecraft's ItemStack (class_1799): only what this mod uses.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);

    @Nullable
    private final class_1792 item;
    @Nullable
    private class_2487 nbt;

    public class_1799(@Nullable class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    public boolean method_7960() {
        // Empty only for a null item; the game also counts air and zero-count stacks as empty.
        return item == null;
    }

    @Nullable
    public class_1792 getItem() {
        return item;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    @Nullable
    public class_2487 method_7969() {
        return nbt;
    }

    public void setNbt(@Nullable class_2487 nbt) {
        this.nbt = nbt;
    }

    @Override
    public String toString() {
        return "ItemStack{" + item + "}";
    }
}
