// Stand-in for Minecraft's ServerPlayerEntity (class_3222): only what this mod uses, plus the link to its client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final MinecraftServer server;
    /** The client playing as this player, or null; packets to a player without one are kept in receivedPackets. */
    @Nullable
    public class_310 client;
    public final List<Map.Entry<class_2960, class_2540>> receivedPackets = new ArrayList<>();
    private int syncId;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        method_37908().recordSound(new class_1937.PlayedSound(this, method_19538(), sound, category, volume, pitch));
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        syncId = syncId % 100 + 1;
        // A handler that is already open is replaced without being closed; Minecraft closes it
        // first.
        class_1703 handler = factory.createMenu(syncId, getInventory(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        // Only extended factories open a screen on the client here; Minecraft sends an open-screen
        // packet for every handler.
        if (factory instanceof ExtendedScreenHandlerFactory extended && client != null) {
            class_2540 buf = PacketByteBufs.create();
            extended.writeScreenOpeningData(this, buf);
            client.openScreen(handler.getType(), syncId, factory.method_5476(), buf);
        }
        return OptionalInt.of(syncId);
    }
}
