// Stand-in for Minecraft's ClickableWidget (class_339): only what this mod uses.
package net.minecraft;

/**
 * A left click inside the widget's bounds calls onClick; unlike Minecraft, there is no active or
 * visible check and no click sound.
 */
public abstract class class_339 implements class_364, class_4068, class_6379 {
    protected int field_22758;
    protected int field_22759;
    private int x;
    private int y;
    private class_2561 message;
    private boolean focused;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** getX */
    public int method_46426() {
        return this.x;
    }

    /** getY */
    public int method_46427() {
        return this.y;
    }

    /** getWidth */
    public int method_25368() {
        return this.field_22758;
    }

    /** getHeight */
    public int method_25364() {
        return this.field_22759;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    /** renderButton */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y
                && mouseX < this.x + this.field_22758 && mouseY < this.y + this.field_22759;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return this.focused;
    }

    /** Whether the mouse was over the widget at its last render. */
    public boolean isHovered() {
        return this.hovered;
    }

    public class_2561 getMessage() {
        return this.message;
    }
}
