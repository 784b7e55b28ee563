// Stand-in for Fabric API's ServerPlayNetworking: packets carried in process between a server player and its client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    /** Sends to the player's client; a player without one keeps the packet in receivedPackets. */
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        class_2540 copy = new class_2540(buf.copy());
        if (player.client != null) {
            ClientPlayNetworking.receive(player.client, channelName, copy);
        } else {
            player.receivedPackets.add(Map.entry(channelName, copy));
        }
    }

    /** A packet from the player's client arrives at the server. */
    public static void receive(class_3222 player, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            handler.receive(player.getServer(), player, player.field_13987, new class_2540(buf.copy()),
                    (id, reply) -> send(player, id, reply));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
