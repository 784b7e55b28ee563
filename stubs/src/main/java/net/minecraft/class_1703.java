// Stand-in for Minecraft's ScreenHandler (class_1703): only what this mod uses.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    @Nullable
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    @Nullable
    public class_3917<?> getType() {
        // Gives null for a handler with no type; the game's getType throws instead.
        return type;
    }
}
