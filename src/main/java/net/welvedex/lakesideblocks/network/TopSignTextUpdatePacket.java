/*
 * Pairs the client send and server receive for top street-sign text. send writes the position then
 * the text, and the receiver reads them in that order with 32767 as the read length limit. The
 * server applies the text only while the sender's open handler is a TopStreetSignScreenHandler for
 * that exact position that method_7597 accepts, then calls method_5431 and method_8413.
 */
package net.welvedex.lakesideblocks.network;

import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreenHandler;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2960;

public class TopSignTextUpdatePacket {
    /**
     * This is the same identifier string as TopSignTextUpdateClientPacket.ID, which registers the
     * client-side receiver for it.
     */
    public static final class_2960 ID = new class_2960("lakesideblocks", "top_sign_text_update");

    // Client-side send
    public static void send(class_2338 pos, String text) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10814(text);
        ClientPlayNetworking.send(ID, buf);
    }

    // Server-side receive
    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(ID, (server, player, handler, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String text = buf.method_10800(32767);

            // Work with the world is deferred to the server thread.
            server.execute(() -> {
                if (!(player.field_7512 instanceof TopStreetSignScreenHandler editor && editor.getPos().equals(pos) && editor.method_7597(player))) return;
                class_2586 be = player.method_37908().method_8321(pos);
                if (be instanceof TopStreetSignBlockEntity topSignEntity) {
                    topSignEntity.setSignText(text);
                    topSignEntity.method_5431();
                    player.method_37908().method_8413(pos, be.method_11010(), be.method_11010(), 3);
                }
            });
        });
    }
}
