/*
 * Holds only the sign's block position, which TopStreetSignScreen reads through getPos; the buffer
 * constructor reads that position from the buffer and delegates to the main constructor.
 * method_7601 returns the constant class_1799.field_8037 for every index, and method_7597 depends
 * only on the player's distance from the block centre.
 */
package net.welvedex.lakesideblocks.client.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

public class TopStreetSignScreenHandler extends class_1703 {
    private final class_2338 pos;
    private final class_1937 world;

    public TopStreetSignScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        super(ModScreenHandlers.TOP_STREET_SIGN_SCREEN_HANDLER_TYPE, syncId);
        this.pos = pos;
        this.world = playerInventory.field_7546.method_37908();
    }

    public TopStreetSignScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, buf.method_10811());
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Measures method_5649 from the block centre, with 0.5 added to each coordinate, against
        // 64.
        return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) < 64;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    public class_2338 getPos() {
        return pos;
    }
}
