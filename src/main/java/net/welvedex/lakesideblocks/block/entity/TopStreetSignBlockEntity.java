/*
 * Block entity for a top street sign that stores its text in NBT under "SignText" and opens a
 * TopStreetSignScreenHandler for this position. Setting the text on the server marks the entity
 * dirty, resizes the block state from the text length when the size differs, and refreshes block
 * listeners. It then pushes the position and text in a custom packet to each player whose world
 * key matches this world. Clients also get the full NBT through the block update packet and the
 * initial chunk data.
 */
package net.welvedex.lakesideblocks.block.entity;

import net.welvedex.lakesideblocks.block.custom.TopStreetSignBlock;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreenHandler;
import net.welvedex.lakesideblocks.entity.ModEntities;
import net.welvedex.lakesideblocks.network.ModNetworkingPackets;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

public class TopStreetSignBlockEntity extends class_2586 implements class_3908 {
    private String signText = "";

    public TopStreetSignBlockEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.TOP_STREET_SIGN_BLOCK_ENTITY, pos, state);
    }

    public String getSignText() {
        return signText;
    }

    /**
     * The text is stored on both sides, but the resize, the listener refresh and the broadcast run
     * only when the world is set and is not the client.
     */
    public void setSignText(String text) {
        this.signText = text;
        this.method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            int textLength = text.length();
            TopStreetSignBlock.SignSize newSize = TopStreetSignBlock.getSizeForTextLength(textLength);
            class_2680 currentState = method_11010();
            // A state without SIZE keeps its shape, and the state is only rewritten when the size
            // actually changes.
            if (currentState.method_28498(TopStreetSignBlock.SIZE) && currentState.method_11654(TopStreetSignBlock.SIZE) != newSize) {
                class_2680 newState = currentState.method_11657(TopStreetSignBlock.SIZE, newSize);
                field_11863.method_8652(field_11867, newState, 3);
            }
            // The cached state is read again and passed as both old and new, so listeners are
            // refreshed even when no resize happened.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
            class_2540 buf = PacketByteBufs.create();
            buf.method_10807(field_11867);
            // The packet payload is the block position followed by the text string, in that order.
            buf.method_10814(signText);
            // Broadcast to players in this world
            ((class_3218)field_11863).method_18766(p -> p.method_37908().method_27983() == field_11863.method_27983())
                    .forEach(p -> ServerPlayNetworking.send(p, ModNetworkingPackets.TOP_SIGN_TEXT_UPDATE_ID, buf));
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Type 8 is the NBT string tag; without a matching entry the current text stays as it is.
        if (nbt.method_10573("SignText", 8)) {
            signText = nbt.method_10558("SignText");
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10582("SignText", signText);
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // The initial chunk data carries the full saved NBT, so a player loading the chunk sees
        // the text.
        return method_38244();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Top Street Sign");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Unlike the plain street sign, no extra opening data is written, and the handler gets the
        // position straight from this entity.
        return new TopStreetSignScreenHandler(syncId, playerInventory, this.field_11867);
    }

    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
