// Stand-in for Minecraft's TextFieldWidget (class_342): only what this mod uses.
package net.minecraft;

import java.util.function.Consumer;

/**
 * A single-line text box with no selection, drawn cursor or scrolling; unlike Minecraft, write
 * inserts text without filtering it and checks no text predicate.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int cursor;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    /** setMaxLength: longer text is cut. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (this.text.length() > maxLength) {
            this.text = this.text.substring(0, maxLength);
            this.cursor = Math.min(this.cursor, this.text.length());
            onChanged();
        }
    }

    /** setEditable */
    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** setText: cut to the max length, cursor to the end. */
    public void method_1852(String text) {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.cursor = this.text.length();
        onChanged();
    }

    /** getText */
    public String method_1882() {
        return this.text;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    public void setCursor(int cursor) {
        this.cursor = Math.max(0, Math.min(this.text.length(), cursor));
    }

    private void onChanged() {
        if (this.changedListener != null) {
            this.changedListener.accept(this.text);
        }
    }

    private boolean isActive() {
        return isFocused() && this.editable;
    }

    /** Inserts at the cursor what fits under the max length. */
    public void write(String insert) {
        int room = this.maxLength - this.text.length();
        if (room <= 0 || insert.isEmpty()) {
            return;
        }
        String part = insert.length() > room ? insert.substring(0, room) : insert;
        this.text = this.text.substring(0, this.cursor) + part + this.text.substring(this.cursor);
        this.cursor += part.length();
        onChanged();
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!isActive()) {
            return false;
        }
        if (chr < ' ' || chr == 127 || chr == '\u00a7') {
            return false;
        }
        write(Character.toString(chr));
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!isActive()) {
            return false;
        }
        // Only Backspace (259) is handled; Minecraft's field also handles Delete, the arrows,
        // Home, End and the copy, cut, paste and select-all shortcuts.
        if (keyCode == 259 && this.cursor > 0) {
            this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
            this.cursor--;
            onChanged();
            return true;
        }
        return keyCode == 259;
    }

    /** A click puts the cursor at the character under the mouse. */
    @Override
    public void onClick(double mouseX, double mouseY) {
        // Unlike Minecraft, which measures the text with the font, this divides by one space's
        // width and rounds: a click 16 px right of x gives (16-4)/6, so cursor 2.
        int charWidth = Math.max(1, this.textRenderer.method_1727(" "));
        setCursor((int) Math.round((mouseX - method_46426() - 4) / charWidth));
    }

    /** The border and box as fills, then the text. */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x - 1, y - 1, x + this.field_22758 + 1, y + this.field_22759 + 1,
                isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + this.field_22758, y + this.field_22759, 0xFF000000);
        int color = this.editable ? 0xE0E0E0 : 0x707070;
        context.method_51433(this.textRenderer, this.text, x + 4, y + (this.field_22759 - 8) / 2, color, true);
    }
}
