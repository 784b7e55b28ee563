/*
 * Client-side editor for the top text of a street sign at one block position: a text field capped
 * at 35 characters, a ▼ button that slides open a scrollable list of street-type suffixes, and
 * Done and Cancel buttons. Its starting text comes from a static cache keyed by position. Done (or
 * Enter) stores the text in that cache and sends the position and text in one packet, while Cancel
 * only updates the cache. The dropdown's open flag, animation progress and scroll offset are
 * shared by the draw, click and scroll handlers, which each recompute the same list geometry below
 * the ▼ button.
 */
package net.welvedex.lakesideblocks.client.screen;

import java.util.HashMap;
import java.util.Map;

import net.welvedex.lakesideblocks.network.ModNetworkingPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import org.lwjgl.glfw.GLFW;

public class TopStreetSignScreen extends class_465<TopStreetSignScreenHandler> {
    private final class_2338 signPos;
    private final String initialText;
    /**
     * Static, so an entry outlives the screen instance that wrote it; keys come from getCacheKey
     * and values are the text last left by Done or Cancel.
     */
    private static final Map<String, String> SIGN_TEXT_CACHE = new HashMap<>();
    /**
     * There are 28 entries, so with VISIBLE_SUFFIX_COUNT at 8 the scroll offset runs from 0 to 20;
     * the order also decides which suffix applySuffix strips first.
     */
    private static final String[] SUFFIXES = {
        "rd", "st", "nd", "th", "ave", "blvd", "dr", "ct", "pl", "ln",
        "ter", "cir", "trl", "way", "pkwy", "loop", "cv", "cms", "aly", "xing",
        "expy", "hwy", "sq", "pt", "vis", "hts", "run", "walk"
    };

    /**
     * Ranges from 0 to 1 and moves by 1 / ANIMATION_DURATION on each draw call, so a full open or
     * close takes 20 frames rather than a fixed time.
     */
    private float dropdownAnimationProgress = 0.0f;
    private boolean dropdownAnimatingOpen = false;
    private static final float ANIMATION_DURATION = 20.0f;
    private class_4185 dropdownButton;
    /**
     * Stays true while the list is visible or still animating closed; the draw loop clears it at
     * the end of a close animation, while clicks clear it at once.
     */
    private boolean dropdownOpen = false;
    /**
     * Recomputed on every dropdown draw, and -1 when no row is under the cursor.
     */
    private int hoveredIndex = -1;
    private int scrollOffset = 0;
    private static final int VISIBLE_SUFFIX_COUNT = 8;
    private static final int DROPDOWN_ITEM_HEIGHT = 18;
    private class_342 textField;
    private static final int MAX_CHARACTERS = 35;

    public TopStreetSignScreen(TopStreetSignScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.signPos = handler.getPos();
        // Falls back to an empty field when nothing was cached for this position.
        this.initialText = SIGN_TEXT_CACHE.getOrDefault(getCacheKey(signPos), "");
    }

    private String getCacheKey(class_2338 pos) {
        // The "_top" tag keeps these entries apart from any other text cached for the same
        // position string.
        return pos.method_23854() + "_top";
    }

    @Override
    protected void method_25426() {
        // The field is 200 by 20 and centred; the ▼ button sits flush against its right edge, and
        // Done and Cancel, each 98 wide and 4 px apart, span the same 200 px starting 30 px below
        // the field's top.
        int textFieldX = field_22789 / 2 - 100;
        int textFieldY = field_22790 / 2 - 10;
        int textFieldWidth = 200;
        int textFieldHeight = 20;
        textField = new class_342(field_22793, textFieldX, textFieldY, textFieldWidth, textFieldHeight, class_2561.method_43470(""));
        textField.method_1880(MAX_CHARACTERS);
        textField.method_1888(true);
        textField.method_1852(initialText);
        // The button never closes the list itself: while the list is open it only reverses the
        // animation direction, and the draw loop clears dropdownOpen once progress reaches 0.
        dropdownButton = method_37063(class_4185.method_46430(class_2561.method_43470("\u25bc"), button -> {
            if (dropdownOpen) {
                dropdownAnimatingOpen = false;
            } else {
                dropdownAnimatingOpen = true;
            }
            dropdownOpen = true;
        }).method_46434(textFieldX + textFieldWidth, textFieldY, 20, textFieldHeight).method_46431());

        // A second guard on the limit, which cuts any longer text back to its first 35 characters.
        textField.method_1863(text -> {
            if (text.length() > MAX_CHARACTERS) {
                textField.method_1852(text.substring(0, MAX_CHARACTERS));
            }
        });

        method_37063(textField);
        method_48265(textField);

        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> onDone())
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 20, 98, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> onCancel())
                .method_46434(field_22789 / 2 + 2, field_22790 / 2 + 20, 98, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);

        // The animation advances here, before anything is painted, so each frame shows the updated
        // height.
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
            // The reset ensures the next open starts from a collapsed list.
            dropdownAnimationProgress = 0.0f;
        }

        super.method_25394(context, mouseX, mouseY, delta);

        textField.method_25394(context, mouseX, mouseY, delta);

        // A counter such as "12 / 35" is right-aligned to the field's right edge, 4 px below it.
        String countText = textField.method_1882().length() + " / " + MAX_CHARACTERS;
        int x = textField.method_46426() + textField.method_25368() - field_22793.method_1727(countText);
        int y = textField.method_46427() + textField.method_25364() + 4;
        context.method_51433(field_22793, countText, x, y, 0xFFFFFF, false);

        if (dropdownOpen) {
            renderDropdown(context, mouseX, mouseY);
        }
    }

    /**
     * Draws the list below the ▼ button, as wide as the button plus the field, and cut to the
     * eased animation height; it also refreshes hoveredIndex.
     */
    private void renderDropdown(class_332 context, int mouseX, int mouseY) {
        int dropdownX = dropdownButton.method_46426();
        int dropdownY = dropdownButton.method_46427() + dropdownButton.method_25364();
        int dropdownWidth = dropdownButton.method_25368() + textField.method_25368();
        float easedProgress = easeOutExpo(dropdownAnimationProgress);
        
        // Calculate height based on number of visible items
        int fullHeight = VISIBLE_SUFFIX_COUNT * DROPDOWN_ITEM_HEIGHT;
        // For example, progress 0.05 eases to 1 - 2^-0.5 ≈ 0.293, giving (int)(144 * 0.293) = 42
        // px, and progress 0.5 eases to about 0.969, giving 139 px.
        int animatedHeight = (int) (fullHeight * easedProgress);

        if (animatedHeight <= 0) return;

        context.method_25294(dropdownX, dropdownY, dropdownX + dropdownWidth, dropdownY + animatedHeight, 0xFFCCCCCC);

        hoveredIndex = -1;
        // Rounds up so that a partly revealed row is still drawn: 42 px gives (42 + 17) / 18 = 3
        // rows, capped at 8.
        int itemsToShow = Math.min(VISIBLE_SUFFIX_COUNT, (animatedHeight + DROPDOWN_ITEM_HEIGHT - 1) / DROPDOWN_ITEM_HEIGHT);

        for (int i = 0; i < itemsToShow; i++) {
            int index = i + scrollOffset;
            if (index >= SUFFIXES.length) break;
            
            int optionY = dropdownY + (i * DROPDOWN_ITEM_HEIGHT);
            
            // The bounds are inclusive on every side, and a hovered row gets a darker fill before
            // its label is drawn.
            if (mouseX >= dropdownX && mouseX <= dropdownX + dropdownWidth && mouseY >= optionY && mouseY <= optionY + DROPDOWN_ITEM_HEIGHT) {
                hoveredIndex = index;
                context.method_25294(dropdownX, optionY, dropdownX + dropdownWidth, optionY + DROPDOWN_ITEM_HEIGHT, 0xFFAAAAAA);
            }
            
            // Between the two calls the label is drawn at 0.75 scale, and dividing the target
            // coordinates by 0.75 cancels that scale, so the text lands 4 px in from the left and
            // (18 - 8) / 2 = 5 px below the row top.
            context.method_51448().method_22903();
            context.method_51448().method_22905(0.75f, 0.75f, 1.0f);
            int textX = (int)((dropdownX + 4) / 0.75f);
            int textY = (int)((optionY + (DROPDOWN_ITEM_HEIGHT - 8) / 2) / 0.75f);
            context.method_51433(field_22793, SUFFIXES[index].isEmpty() ? "[None]" : SUFFIXES[index], textX, textY, 0xFF000000, false);
            context.method_51448().method_22909();
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Covers the whole screen in black at alpha 0x88.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);
    }

    /**
     * The packet carries the position first and the text second, and the cache gets the same text
     * so the next screen for this position starts from it.
     */
    private void onDone() {
        String newText = textField.method_1882();
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(signPos);
        buf.method_10814(newText);
        SIGN_TEXT_CACHE.put(getCacheKey(signPos), newText);
        ClientPlayNetworking.send(ModNetworkingPackets.TOP_SIGN_TEXT_UPDATE_ID, buf);
        method_25419();
    }

    /**
     * Sends nothing but still caches the typed text, so an unsent edit shows up again on the next
     * open.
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
        
        class_304 inventoryKey = field_22787.field_1690.field_1822;
        // A key that matches the binding read into inventoryKey is reported as handled, so the
        // superclass never receives it.
        if (inventoryKey.method_1417(keyCode, scanCode)) return true;
        
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            onDone();
            return true;
        }
        
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // While the list is open, clicks are handled here first, and the hit box uses the full
        // 8-row height whatever the animation progress.
        if (dropdownOpen) {
            int dropdownX = dropdownButton.method_46426();
            int dropdownY = dropdownButton.method_46427() + dropdownButton.method_25364();
            int dropdownWidth = dropdownButton.method_25368() + textField.method_25368();
            int dropdownHeight = VISIBLE_SUFFIX_COUNT * DROPDOWN_ITEM_HEIGHT;
            
            if (mouseX >= dropdownX && mouseX <= dropdownX + dropdownWidth && 
                mouseY >= dropdownY && mouseY <= dropdownY + dropdownHeight) {
                
                // For example, a click 40 px below the list top with scrollOffset 2 lands in row
                // 40 / 18 = 2, which is index 4, "ave".
                int index = (int) ((mouseY - dropdownY) / DROPDOWN_ITEM_HEIGHT) + scrollOffset;
                if (index >= 0 && index < SUFFIXES.length) {
                    applySuffix(SUFFIXES[index]);
                    dropdownOpen = false;
                    return true;
                }
            } else {
                // A click outside the list closes it at once, skips the close animation, and is
                // consumed.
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
                
                // A negative amount moves one suffix further down the list and a positive amount
                // moves back up, clamped to 0..20; otherwise the event falls through.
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

    private float easeOutExpo(float t) {
        // This is an exponential ease-out, fast at first and flat near the end; t = 1 is
        // special-cased because 1 - 2^-10 is only about 0.999.
        return t == 1.0f ? 1.0f : 1.0f - (float)Math.pow(2.0, -10.0f * t);
    }

    /**
     * Replaces the suffix rather than appending one: the first SUFFIXES entry found at the end
     * after a space is removed along with that space, and then the chosen suffix is added. For
     * example, "Main st" with "ave" becomes "Main" and then "Main ave".
     */
    private void applySuffix(String suffix) {
        String baseText = textField.method_1882();
        for (String s : SUFFIXES) {
            if (!s.isEmpty() && baseText.endsWith(" " + s)) {
                baseText = baseText.substring(0, baseText.length() - s.length() - 1);
                break;
            }
        }

        // An empty suffix leaves the stripped text as it is, without trimming.
        if (!suffix.isEmpty()) {
            baseText = baseText.trim() + " " + suffix;
        }

        // This cut is needed because adding a suffix to a long name can push it past 35
        // characters.
        if (baseText.length() > MAX_CHARACTERS) {
            baseText = baseText.substring(0, MAX_CHARACTERS);
        }
        textField.method_1852(baseText);
    }
}
