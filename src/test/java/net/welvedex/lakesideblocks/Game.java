package net.welvedex.lakesideblocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import standin.Loader;

/**
 * Boots the mod once per JVM, as the loader does, and plays one player on a fresh server.
 */
final class Game {
    static MinecraftServer server;
    static class_3222 player;
    static class_310 client;

    private Game() {
    }

    static void start() {
        start(new HashMap<>());
    }

    static void start(Map<String, class_2487> save) {
        Loader.boot();
        if (server != null) {
            server.stop();
        }
        server = new MinecraftServer(save);
        server.start();
        player = server.join("Player");
        client = class_310.method_1551();
        client.movePlayer(0.5, 64, 0.5, 0, 0);
    }

    static class_3218 world() {
        return server.method_30002();
    }

    /** A hit on the middle of the given face of the block at pos. */
    static class_3965 hit(class_2338 pos, class_2350 side) {
        class_243 at = class_243.method_24953(pos).method_1031(side.getOffsetX() * 0.5, side.getOffsetY() * 0.5, side.getOffsetZ() * 0.5);
        return new class_3965(at, side, pos, false);
    }

    /** Right-click with the item in the main hand, on the given face of the block at pos. */
    static class_1269 use(class_1799 held, class_2338 pos, class_2350 side) {
        client.setStackInHand(class_1268.field_5808, held);
        return client.interactBlock(class_1268.field_5808, hit(pos, side));
    }

    /** Places the block at pos (an empty space) as a click on the floor there, the player 3 blocks away looking along yaw; returns the server's state there. */
    static class_2680 place(class_1935 block, class_2338 pos, float yaw) {
        class_2350 look = class_2350.fromRotation(yaw);
        client.movePlayer(pos.method_10263() + 0.5 - 3 * look.getOffsetX(), pos.method_10264(), pos.method_10260() + 0.5 - 3 * look.getOffsetZ(), yaw, 0);
        client.setStackInHand(class_1268.field_5808, new class_1799(block));
        client.interactBlock(class_1268.field_5808, new class_3965(class_243.method_24953(pos).method_1023(0, 0.5, 0), class_2350.field_11036, pos, false));
        client.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        return world().method_8320(pos);
    }
}
