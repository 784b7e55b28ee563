// Stand-in for Minecraft's ServerCommandSource (class_2168): only what this mod uses; feedback is printed and sent to the player.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final MinecraftServer server;
    @Nullable
    private final class_3222 player;

    public class_2168(MinecraftServer server, @Nullable class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        class_2561 feedback = feedbackSupplier.get();
        System.out.println(feedback.getString());
        if (player != null) {
            player.method_7353(feedback, false);
        }
    }

    /** hasPermissionLevel: the console and the host of this integrated server are operators at level 4; other players have level 0. */
    public boolean method_9259(int level) {
        return (player == null || server.isHost(player) ? 4 : 0) >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
