package net.welvedex.lakesideblocks.network;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class PennantNetwork {
    // Packet ID
    public static final class_2960 PACKET_SYNC_PENNANTS =
            new class_2960("lakesideblocks", "sync_pennants");

    //
    // ── SERVER: Send all pennant connections to a player ──
    //
    public static void sendPennantConnections(class_3222 player) {
        List<PennantToolItem.Connection> connections = PennantToolItem.connections;

        // Build the packet buffer
        class_2540 buf = new class_2540(Unpooled.buffer());

        // Write how many connections we have
        buf.writeInt(connections.size());

        // For each connection, write all of its fields
        for (PennantToolItem.Connection conn : connections) {
            // ID (always write first)
            buf.method_10797(conn.id);

            // start BlockPos as three ints
            class_2338 start = conn.start;
            class_2338 end   = conn.end;
            buf.writeInt(start.method_10263());
            buf.writeInt(start.method_10264());
            buf.writeInt(start.method_10260());

            // end BlockPos as three ints
            buf.writeInt(end.method_10263());
            buf.writeInt(end.method_10264());
            buf.writeInt(end.method_10260());

            // createdTime (long)
            buf.writeLong(conn.createdTime);

            // falling flag (boolean)
            buf.writeBoolean(conn.falling);

            // if falling == true, also write all the falling fields
            if (conn.falling) {
                buf.writeDouble(conn.ax);
                buf.writeDouble(conn.ay);
                buf.writeDouble(conn.az);

                buf.writeDouble(conn.bx);
                buf.writeDouble(conn.by);
                buf.writeDouble(conn.bz);

                buf.writeDouble(conn.aGroundY);
                buf.writeDouble(conn.bGroundY);

                buf.writeLong(conn.fallStartTime);
                buf.writeLong(conn.fallMaxDuration);
                buf.writeLong(conn.fadeDuration);
            }
            // now write how many pattern textures this connection has
            buf.writeInt(conn.patternTextures.size());
            // for each Identifier, write it as a String
            for (class_2960 id : conn.patternTextures) {
                buf.method_10814(id.toString());
            }


        }

        // Send
        ServerPlayNetworking.send(player, PACKET_SYNC_PENNANTS, buf);
    }


    public static void initServer() {
        // Receive client cut requests with precise t on the line
        ServerPlayNetworking.registerGlobalReceiver(
                CUT_PENNANT_C2S,
                (server, player, handler, buf, responseSender) -> {
                    UUID id = buf.method_10790();
                    float tCut = class_3532.method_15363(buf.readFloat(), 0f, 1f);
                    server.execute(() -> {
                        class_1937 world = player.method_37908();
                        if (world instanceof class_3218 serverWorld) {
                            PennantToolItem.Connection original = PennantToolItem.getById(id);
                            if (original == null || original.falling) return;
                            if (player.method_33571().method_1025(PennantToolItem.getPointOnPennant(original, tCut)) > 64.0) return;
                            PennantToolItem.applyCutServerSide(serverWorld, original, tCut);
                        }
                    });
                }
        );
    }

    public static final class_2960 CUT_PENNANT_C2S = new class_2960("lakesideblocks", "cut_pennant");

    public static void sendCutPennant(UUID connectionId, float tCut) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(connectionId);
        buf.writeFloat(tCut);
        ClientPlayNetworking.send(CUT_PENNANT_C2S, buf);
    }
}
