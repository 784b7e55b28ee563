/*
 * Block entity that stores a street sign's text, saves it in NBT under "SignText", and syncs it to
 * clients through an update packet and initial chunk data that both carry the full NBT. Setting
 * the text marks the entity dirty and, on the server only, chooses a SignSize from the text length
 * and writes it into the block state when it differs, so the block's size follows the text. It
 * also opens a screen handler and sends the block position as the extra opening data.
 */
package net.welvedex.lakesideblocks.block.entity;

import net.welvedex.lakesideblocks.block.custom.StreetSignBlock;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreenHandler;
import net.welvedex.lakesideblocks.entity.ModEntities;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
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
import net.minecraft.class_3222;

public class StreetSignBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory{
    private String signText = "";

    public StreetSignBlockEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.STREET_SIGN_BLOCK_ENTITY, pos, state);
    }

    public String getSignText() {
        return this.signText;
    }

    // When text is updated, update the block size accordingly
    public void setSignText(String text) {
        this.signText = text;
        // Marks the entity dirty before any size change, so the new text is saved even when the
        // block state stays the same.
        this.method_5431();
        updateBlockSize();
    }

    private void updateBlockSize() {
        // Only update size on the server
        if (field_11863 == null || field_11863.method_8608()) return;

        // A null world means the entity is not placed yet, so neither size nor state changes; the
        // length is counted in UTF-16 chars.
        int textLength = signText.length();

        StreetSignBlock.SignSize newSize = StreetSignBlock.getSizeForTextLength(textLength);

        // Only update if size changed
        class_2680 currentState = method_11010();
        // A state without SIZE is left as it is instead of failing on the lookup.
        if (currentState.method_28498(StreetSignBlock.SIZE) &&
                currentState.method_11654(StreetSignBlock.SIZE) != newSize) {
            class_2680 newState = currentState.method_11657(StreetSignBlock.SIZE, newSize);
            // Flag 3 notifies neighbours and sends the new state to clients.
            field_11863.method_8652(field_11867, newState, 3);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Type 8 is the NBT string tag; a missing or differently typed entry keeps the current
        // text, which is empty for a new entity.
        if (nbt.method_10573("SignText", 8)) {
            signText = nbt.method_10558("SignText");
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10582("SignText", signText);
    }

    /**
     * The block position is the only extra data sent when the screen opens.
     */
    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Write the position of the block entity
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Street Sign");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return new StreetSignScreenHandler(syncId, inv, field_11867);
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // The initial chunk data is the full saved NBT, so the text reaches clients that load the
        // chunk without any separate packet.
        return this.method_38244();
    }

    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
