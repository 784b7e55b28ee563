// Stand-in for Minecraft's KeyBinding (class_304): only what this mod uses.
package net.minecraft;

public class class_304 {
    private final int code;

    public class_304(String translationKey, int code, String category) {
        this.code = code;
    }

    /** matchesKey: a key code of -1 (unknown) matches nothing here, as only key codes are bound. */
    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode != -1 && keyCode == this.code;
    }
}
