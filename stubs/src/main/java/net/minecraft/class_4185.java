// Stand-in for Minecraft's ButtonWidget (class_4185): only what this mod uses.
package net.minecraft;

import java.util.function.Supplier;

/**
 * Left clicks run the press action from the builder, whose size defaults to 150 by 20 but which,
 * unlike Minecraft, drops the narration supplier.
 */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message,
            class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void onPress() {
        this.onPress.onPress(this);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    /** The frame as a fill, then the message centred on it. */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        // Minecraft draws a textured button and greys inactive labels; this stub fills a
        // rectangle, lighter when hovered, and always draws white text.
        context.method_25294(x, y, x + this.field_22758, y + this.field_22759, isHovered() ? 0xFFA0A0A0 : 0xFF6F6F6F);
        class_2561 message = getMessage();
        if (message == null) {
            return;
        }
        String text = message.getString();
        class_327 textRenderer = class_310.method_1551().field_1772;
        int textX = x + (this.field_22758 - textRenderer.method_1727(text)) / 2;
        int textY = y + (this.field_22759 - 8) / 2;
        context.method_51433(textRenderer, text, textX, textY, 0xFFFFFF, true);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private class_7841 narrationSupplier = Supplier::get;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress, this.narrationSupplier);
        }
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
