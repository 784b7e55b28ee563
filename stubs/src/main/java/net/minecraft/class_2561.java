// Stand-in for Minecraft's Text (class_2561): only what this mod uses.
package net.minecraft;

public interface class_2561 extends class_5348 {
    /** literal */
    static class_5250 method_43470(String string) {
        return new class_5250(string, false);
    }

    /** translatable; no language files are loaded, so its string is the key itself */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    /** of: a literal, or empty for null */
    static class_2561 method_30163(String string) {
        return string != null ? method_43470(string) : method_43473();
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250("", false);
    }

    class_2583 getStyle();
}
