// Stand-in for Minecraft's MutableText (class_5250): only what this mod uses.
package net.minecraft;

import java.util.Objects;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;
    private class_2583 style = class_2583.EMPTY;

    /** A literal text, or a translatable one whose content is its key. */
    public class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        // For a translatable text this stub returns the key itself, unlike the game, which returns
        // the translation in the current language and falls back to the key only when no
        // translation is found.
        return content;
    }

    @Override
    public class_2583 getStyle() {
        return style;
    }

    public class_5250 setStyle(class_2583 style) {
        this.style = style;
        return this;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        return setStyle(style.withFormatting(formatting));
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return setStyle(styleUpdater.apply(style));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && translatable == other.translatable
                && content.equals(other.content) && style.equals(other.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, translatable, style);
    }

    @Override
    public String toString() {
        String base = translatable ? "translation{key='" + content + "'}" : "literal{" + content + "}";
        return style.equals(class_2583.EMPTY) ? base : base + "[style=" + style + "]";
    }
}
