// Stand-in for Minecraft's KeyBinding (class_304): only what this mod uses.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String category;
    private int code;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** matchesKey: a key code of -1 (unknown) matches nothing here, as only key codes are bound. */
    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode != -1 && keyCode == this.code;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public String getCategory() {
        return this.category;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
