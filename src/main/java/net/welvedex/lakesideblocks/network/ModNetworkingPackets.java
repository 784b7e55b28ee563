/*
 * Registers two server-side receivers that set the text of a street sign or a top street sign.
 * Each decodes a position and text on the network thread, then on the server thread applies the
 * text only if the player's open screen handler is the matching editor for that exact position and
 * method_7597 accepts the player. The block entity then gets the text, method_5431 is called and
 * method_8413 is invoked.
 */
package net.welvedex.lakesideblocks.network;

import net.welvedex.lakesideblocks.block.entity.StreetSignBlockEntity;
import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreenHandler;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreenHandler;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;

public class ModNetworkingPackets {
    /**
     * These are the same identifier strings as SignTextUpdatePacket.ID and
     * TopSignTextUpdatePacket.ID, whose send methods write the position and then the text that
     * these receivers read in that order.
     */
    public static final class_2960 SIGN_TEXT_UPDATE_ID = new class_2960("lakesideblocks", "sign_text_update");
    public static final class_2960 TOP_SIGN_TEXT_UPDATE_ID = new class_2960("lakesideblocks", "top_sign_text_update");

    // Server-side receivers
    public static void registerServer() {
        ServerPlayNetworking.registerGlobalReceiver(SIGN_TEXT_UPDATE_ID, (server, player, handler, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String text = buf.method_10800(32767);

            // Decoding stays on the network thread, while world access is deferred to the server
            // thread through server.execute.
            server.execute(() -> {
                if (!(player.field_7512 instanceof StreetSignScreenHandler editor && editor.getPos().equals(pos) && editor.method_7597(player))) return;
                class_1937 world = player.method_37908();
                class_2586 be = world.method_8321(pos);

                if (be instanceof StreetSignBlockEntity sign) {
                    sign.setSignText(text);
                    sign.method_5431();
                    // The unchanged state is passed as both old and new, with flag 3.
                    world.method_8413(pos, be.method_11010(), be.method_11010(), 3);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(TOP_SIGN_TEXT_UPDATE_ID, (server, player, handler, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String text = buf.method_10800(32767);

            server.execute(() -> {
                if (!(player.field_7512 instanceof TopStreetSignScreenHandler editor && editor.getPos().equals(pos) && editor.method_7597(player))) return;
                class_1937 world = player.method_37908();
                class_2586 be = world.method_8321(pos);

                if (be instanceof TopStreetSignBlockEntity topSign) {
                    topSign.setSignText(text);
                    topSign.method_5431();
                    world.method_8413(pos, be.method_11010(), be.method_11010(), 3);
                }
            });
        });
    }
}
