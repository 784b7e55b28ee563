/*
 * A screen handler with no slots that only carries a sign's block position; the buffer constructor
 * reads that position from the opening packet.
 */
package net.welvedex.lakesideblocks.client.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

public class StreetSignScreenHandler extends class_1703 {
    private final class_2338 pos;
    private final class_1937 world;

    public StreetSignScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        super(ModScreenHandlers.STREET_SIGN_SCREEN_HANDLER_TYPE, syncId);
        this.pos = pos;
        this.world = playerInventory.field_7546.method_37908();
    }

    // Reads the sign position from the buffer
    public StreetSignScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, buf.method_10811());
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Stays usable while the player is within 8 blocks of the block centre, as the squared
        // distance must stay under 64.
        return player.method_5649(
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5
        ) < 64.0;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // With no slots, a shift-click move always yields an empty stack.
        return class_1799.field_8037;
    }

    public class_2338 getPos() {
        return this.pos;
    }
}
