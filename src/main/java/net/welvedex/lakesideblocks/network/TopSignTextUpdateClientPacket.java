/*
 * Registers a client-side receiver that reads a position and text and, on the client thread, sets
 * that text on a TopStreetSignBlockEntity in client.field_1687.
 */
package net.welvedex.lakesideblocks.network;

import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;

public class TopSignTextUpdateClientPacket {
    public static final class_2960 ID = new class_2960("lakesideblocks", "top_sign_text_update");

    // Register client-side packet receiver
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ID, (client, handler, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String text = buf.method_10800(32767);

            client.execute(() -> {
                // Update client-side block entity
                class_2586 be = client.field_1687.method_8321(pos);
                // Only the local block entity changes; nothing is marked or sent back, and a
                // missing or other block entity is ignored.
                if (be instanceof TopStreetSignBlockEntity topSignEntity) {
                    topSignEntity.setSignText(text);
                }
            });
        });
    }
}
