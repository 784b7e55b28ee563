/*
 * A button that draws the standard frame and then a flag texture inset by two pixels. The texture
 * can be swapped after creation, so the owner can recolour a slot without rebuilding the button.
 */
package net.welvedex.lakesideblocks.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

class FlagButtonWidget extends class_4185 {
    private final int posX;
    private final int posY;
    private class_2960 texture;

    public FlagButtonWidget(int x, int y, int width, int height, class_2960 texture, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress, defaultMessageSupplier -> class_2561.method_43470("Flag selection button"));
        this.posX = x;
        this.posY = y;
        this.texture = texture;

    }

    public void setTexture(class_2960 newTexture) {
        this.texture = newTexture;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // First draw the button frame
       super.method_48579(context, mouseX, mouseY, delta);

        // Then draw the flag texture on top (slightly smaller to fit inside the button)
        int padding = 2;
        // For a 24 by 24 button this draws a 20 by 20 area at (x + 2, y + 2), taken 1:1 from the
        // top-left of a 24 by 24 texture.
        context.method_25290(
                texture,
                posX + padding,
                posY + padding,
                0, 0,
                field_22758 - 2*padding,
                field_22759 - 2*padding,
                24, 24);
    }
}
