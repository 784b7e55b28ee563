// Stand-in for Minecraft's BlockEntity (class_2586): only what this mod uses.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public void method_11014(class_2487 nbt) {
    }

    protected void method_11007(class_2487 nbt) {
    }

    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2487 method_16887() {
        return new class_2487();
    }

    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    @Nullable
    public class_1937 method_10997() {
        return field_11863;
    }

    /**
     * Only sets a flag for isDirty; Minecraft's markDirty also marks the world at this position
     * and updates comparators when a world is set.
     */
    public void method_5431() {
        dirty = true;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2338 getPos() {
        return field_11867;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }
}
