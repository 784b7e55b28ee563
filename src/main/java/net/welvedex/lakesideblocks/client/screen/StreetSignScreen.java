/*
 * Client screen for typing a street sign's text, with a suffix dropdown that animates open below
 * the arrow button. On Done or Enter the position and text go to the server in one packet. Done
 * and Cancel also store the text in a static per-position cache that seeds the field the next time
 * a screen opens for that sign; Escape closes without storing. render advances the dropdown
 * animation each frame, and the mouse handlers reuse the same geometry to hit-test and scroll the
 * list.
 */
package net.welvedex.lakesideblocks.client.screen;

import java.util.HashMap;
import java.util.Map;

import net.welvedex.lakesideblocks.network.ModNetworkingPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import org.lwjgl.glfw.GLFW;

public class StreetSignScreen extends class_465<StreetSignScreenHandler> {
    private final class_2338 pos;
    private final class_1937 world;
    private final class_2338 signPos;
    private final String initialText;
    private final boolean isTopSign;
    /**
     * Static, so it outlives each screen and is shared by all of them; keys come from getCacheKey.
     */
    private static final Map<String, String> SIGN_TEXT_CACHE = new HashMap<>();

    /**
     * Rises fast and then flattens, e.g. t = 0.5 gives 1 - 2^-5 = 0.96875; t = 1 is special-cased
     * because the formula alone gives only about 0.999.
     */
    private float easeOutExpo(float t) {
        return t == 1.0f ? 1.0f : 1.0f - (float)Math.pow(2.0, -10.0f * t);
    }

    /**
     * 28 suffixes; with 8 visible rows, scrollOffset ranges from 0 to 20.
     */
    private static final String[] SUFFIXES = {
            "rd", "st", "nd", "th", "ave", "blvd", "dr", "ct", "pl", "ln", "ter",
            "cir", "trl", "way", "pkwy", "loop", "cv", "cms", "aly", "xing",
            "expy", "hwy", "sq", "pt", "vis", "hts", "run", "walk"
    };
    /**
     * Moves by 1/20 per rendered frame, so opening takes 20 frames however long each frame lasts.
     */
    private float dropdownAnimationProgress = 0.0f;
    /**
     * Direction of the animation; dropdownOpen stays true while closing and is cleared in render
     * once progress reaches 0.
     */
    private boolean dropdownAnimatingOpen = false;
    private static final float ANIMATION_DURATION = 20.0f;
    private boolean dropdownOpen = false;
    private class_4185 dropdownButton;

    /**
     * Recomputed on every dropdown render; -1 means no row is under the mouse.
     */
    private int hoveredIndex = -1;
    private int scrollOffset = 0;
    private static final int VISIBLE_SUFFIX_COUNT = 8;
    private static final int DROPDOWN_ITEM_HEIGHT = 18;
    private class_342 textField;
    private static final int MAX_CHARACTERS = 35;
    /**
     * Looks up the block entity at the sign position in the client world, or returns null when
     * either is missing.
     */
    public class_2586 getBlockEntity() {
        if (world != null && pos != null) {
            return world.method_8321(pos);
        }
        return null;
    }

    public StreetSignScreen(StreetSignScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.pos = handler.getPos();
        this.world = inventory.field_7546.method_37908();
        this.signPos = this.pos;
        this.isTopSign = false;
        // Only the base key is read, since isTopSign is set false above; with no cached entry the
        // field starts empty.
        this.initialText = SIGN_TEXT_CACHE.getOrDefault(getCacheKey(signPos), "");
    }
    public class_2338 getPos() {
        return this.pos;
    }

    /**
     * The key is the short position string plus a side tag, e.g. position 10, 64, -3 gives "10,
     * 64, -3_base".
     */
    private String getCacheKey(class_2338 pos) {
        return pos.method_23854() + (isTopSign ? "_top" : "_base");
    }
    @Override
    protected void method_25426() {

        // Centres a 200 by 20 field; the arrow button sits to its right, and Done and Cancel, 98
        // pixels each with a 4-pixel gap, sit 30 pixels lower.
        int textFieldX = this.field_22789 / 2 - 100;
        int textFieldY = this.field_22790 / 2 - 10;
        int textFieldWidth = 200;
        int textFieldHeight = 20;

        textField = new class_342(this.field_22793, textFieldX, textFieldY, textFieldWidth, textFieldHeight, class_2561.method_43470(""));
        textField.method_1880(MAX_CHARACTERS);
        textField.method_1888(true);
        textField.method_1852(initialText);

        // Initialize dropdown button
        this.dropdownButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("\u25BC"), button -> {
            // Flips the animation direction but always leaves dropdownOpen true; closing is
            // finished in render when progress reaches 0.
            if (dropdownOpen) {
                dropdownAnimatingOpen = false;
            } else {
                dropdownAnimatingOpen = true;
            }
            dropdownOpen = true;
        }).method_46434(textFieldX + textFieldWidth, textFieldY, 20, textFieldHeight).method_46431());

        // Add character limit listener
        textField.method_1863(text -> {
            // A second guard on the limit: any longer text is cut to its first 35 characters.
            if (text.length() > MAX_CHARACTERS) {
                textField.method_1852(text.substring(0, MAX_CHARACTERS));
            }
        });

        this.method_37063(textField);
        // Focus starts in the text field so the player can type at once.
        this.method_48265(textField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> onDone())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 20, 98, 20)
                .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> onCancel())
                .method_46434(this.field_22789 / 2 + 2, this.field_22790 / 2 + 20, 98, 20)
                .method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int translucentBlack = 0x88000000;
        // Translucent black (alpha 0x88) over the whole screen in place of a container texture.
        context.method_25294(0, 0, field_22789, field_22790, translucentBlack);
    }
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        // One animation step per frame; while the list is shut, progress is reset so that the next
        // opening starts from 0.
        if (dropdownOpen) {
            if (dropdownAnimatingOpen) {
                dropdownAnimationProgress += 1.0f / ANIMATION_DURATION;
                if (dropdownAnimationProgress >= 1.0f) {
                    dropdownAnimationProgress = 1.0f;
                }
            } else {
                dropdownAnimationProgress -= 1.0f / ANIMATION_DURATION;
                if (dropdownAnimationProgress <= 0.0f) {
                    dropdownAnimationProgress = 0.0f;
                    dropdownOpen = false;
                }
            }
        } else {
            dropdownAnimationProgress = 0.0f;
        }
        // Draws the background fill and the child widgets; the field and counter are drawn again
        // after this, and the dropdown last, so the list covers them.
        super.method_25394(context, mouseX, mouseY, delta);

        // Render character count
        textField.method_25394(context, mouseX, mouseY, delta);
        String countText = textField.method_1882().length() + " / " + MAX_CHARACTERS;
        // Right-aligns the count 4 pixels below the field, e.g. "12 / 35".
        int x = textField.method_46426() + textField.method_25368() - field_22793.method_1727(countText);
        int y = textField.method_46427() + textField.method_25364() + 4;
        context.method_51433(field_22793, countText, x, y, 0xFFFFFF, false);

        // Keep existing dropdown rendering
        if (dropdownOpen) {
            renderDropdown(context, mouseX, mouseY);
        }
    }

    private void renderDropdown(class_332 context, int mouseX, int mouseY) {
        // The list starts at the arrow button's left edge, just below it, and is as wide as the
        // button plus the field, 220 pixels.
        int dropdownX = dropdownButton.method_46426();
        int dropdownY = dropdownButton.method_46427() + dropdownButton.method_25364();
        int dropdownWidth = dropdownButton.method_25368() + textField.method_25368();

        float easedProgress = easeOutExpo(dropdownAnimationProgress);

        int fullHeight = VISIBLE_SUFFIX_COUNT * DROPDOWN_ITEM_HEIGHT;
        // Full height is 8 * 18 = 144; on the first opening frame progress 0.05 eases to about
        // 0.293, giving 42 pixels.
        int animatedHeight = (int)(fullHeight * easedProgress);
        if(animatedHeight <= 0) return;
        context.method_25294(dropdownX, dropdownY, dropdownX + dropdownWidth, dropdownY + animatedHeight, 0xFFCCCCCC);

        final float TEXT_SCALE = 0.75f;
        hoveredIndex = -1;

        // Partly revealed rows still count: 42 pixels gives (42 + 17) / 18 = 3 rows.
        int itemsToShow = Math.min(VISIBLE_SUFFIX_COUNT,
                (animatedHeight + DROPDOWN_ITEM_HEIGHT - 1) / DROPDOWN_ITEM_HEIGHT
        );
        for(int i = 0; i < itemsToShow; i++) {
            int index = i + scrollOffset;
            if(index >= SUFFIXES.length) break;

            int optionY = dropdownY + i * DROPDOWN_ITEM_HEIGHT;

            if(mouseX >= dropdownX && mouseX <= dropdownX + dropdownWidth &&
                    mouseY >= optionY && mouseY <= optionY + DROPDOWN_ITEM_HEIGHT) {
                hoveredIndex = index;
                context.method_25294(dropdownX, optionY,
                        dropdownX + dropdownWidth, optionY + DROPDOWN_ITEM_HEIGHT,
                        0xFFAAAAAA);
            }

            context.method_51448().method_22903();
            // Positions are divided by the scale so that, once scaled, text lands 4 and 5 pixels
            // inside the row; push and pop keep the scale away from later drawing.
            context.method_51448().method_22905(TEXT_SCALE, TEXT_SCALE, 1.0f);
            int textX = (int)((dropdownX + 4) / TEXT_SCALE);
            int textY = (int)((optionY + 5) / TEXT_SCALE);
            context.method_51433(
                    field_22793,
                    SUFFIXES[index].isEmpty() ? "[None]" : SUFFIXES[index],
                    textX,
                    textY,
                    0xFF000000,
                    false
            );
            context.method_51448().method_22909();
        }
    }

    private void onDone() {
        String newText = textField.method_1882();
        // Cached so that reopening the screen for this sign shows the submitted text.
        SIGN_TEXT_CACHE.put(getCacheKey(signPos), newText);

        System.out.println("Sending sign text update: " + newText + " at " + signPos);

        // The packet holds the position and then the string; the receiver must read them in that
        // order.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(signPos);
        buf.method_10814(newText);

        ClientPlayNetworking.send(ModNetworkingPackets.SIGN_TEXT_UPDATE_ID, buf);

        method_25419();
    }
    /**
     * Closes without sending, but still caches the typed text, so it comes back when this sign's
     * screen next opens.
     */
    private void onCancel() {
        method_25419();
        String currentText = textField.method_1882();
        SIGN_TEXT_CACHE.put(getCacheKey(signPos), currentText);
    }
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes without caching or sending, unlike Cancel.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        var inventoryKey = field_22787.field_1690.field_1822;
        // Swallows the inventory key so typing its letter does not close the screen as a container
        // screen would; the character still reaches the field through character input.
        if (inventoryKey.method_1417(keyCode, scanCode)) return true;
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            onDone();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (dropdownOpen) {
            int dropdownX = dropdownButton.method_46426();
            int dropdownY = dropdownButton.method_46427() + dropdownButton.method_25364();
            int dropdownWidth = dropdownButton.method_25368() + textField.method_25368();
            int dropdownHeight = VISIBLE_SUFFIX_COUNT * DROPDOWN_ITEM_HEIGHT;

            // A click outside the full 144-pixel list closes it at once, with no animation, and is
            // consumed, so it never reaches Done or other widgets.
            if (!(mouseX >= dropdownX && mouseX <= dropdownX + dropdownWidth &&
                    mouseY >= dropdownY && mouseY <= dropdownY + dropdownHeight)) {
                dropdownOpen = false;
                return true;
            }

            // The row comes from the click height plus the scroll, e.g. 40 pixels down with
            // scrollOffset 2 gives 40 / 18 = 2, plus 2 = 4, "ave".
            int index = (int)((mouseY - dropdownY) / DROPDOWN_ITEM_HEIGHT) + scrollOffset;
            if (index >= 0 && index < SUFFIXES.length) {
                applySuffix(SUFFIXES[index]);
                dropdownOpen = false;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }
    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (dropdownOpen) {
            int dropdownX = dropdownButton.method_46426();
            int dropdownY = dropdownButton.method_46427() + dropdownButton.method_25364();
            int dropdownWidth = dropdownButton.method_25368() + textField.method_25368();
            int dropdownHeight = VISIBLE_SUFFIX_COUNT * DROPDOWN_ITEM_HEIGHT;

            if (mouseX >= dropdownX && mouseX <= dropdownX + dropdownWidth &&
                    mouseY >= dropdownY && mouseY <= dropdownY + dropdownHeight) {

                // Wheel down (negative amount) shows later suffixes up to offset 20, and wheel up
                // goes back toward 0; at either end the event falls through to super.
                if (amount < 0 && scrollOffset < SUFFIXES.length - VISIBLE_SUFFIX_COUNT) {
                    scrollOffset++;
                    return true;
                } else if (amount > 0 && scrollOffset > 0) {
                    scrollOffset--;
                    return true;
                }
            }
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    private void applySuffix(String suffix) {
        String baseText = textField.method_1882();

        // Remove existing suffix
        for (String s : SUFFIXES) {
            // Only the first matching space-plus-suffix at the end is removed, so "Main st"
            // becomes "Main" and picking "ave" then gives "Main ave".
            if (!s.isEmpty() && baseText.endsWith(" " + s)) {
                baseText = baseText.substring(0, baseText.length() - s.length() - 1);
                break;
            }
        }

        // Add new suffix if selected
        if (!suffix.isEmpty()) {
            baseText = baseText.trim() + " " + suffix;
        }

        // Enforce character limit
        if (baseText.length() > MAX_CHARACTERS) {
            // Applied after the suffix is added, so a long name can lose part of it: 33 characters
            // plus " blvd" is 38, cut to 35, leaving " b".
            baseText = baseText.substring(0, MAX_CHARACTERS);
        }

        textField.method_1852(baseText);
    }
}
