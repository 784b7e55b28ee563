// Stand-in for Minecraft's TextRenderer (class_327): only what this mod uses.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Every glyph is 6 px wide; drawing records the text at its position after the matrix. */
public class class_327 {
    public static final int GLYPH_WIDTH = 6;

    /** A drawn text: its string, position after the matrix, colour, the matrix's x scale, shadow. */
    public record DrawnText(String text, float x, float y, float z, int color, float scale, boolean shadow) {
    }

    public final int fontHeight = 9;

    public class_327() {
    }

    /** getWidth */
    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * GLYPH_WIDTH;
    }

    /** getWidth */
    public int method_27525(class_5348 text) {
        return text == null ? 0 : method_1727(text.getString());
    }

    /** draw: records into the consumers when they are an Immediate; returns the x after the text. */
    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        String string = text == null ? "" : text.getString();
        if (vertexConsumers instanceof class_4597.class_4598 immediate) {
            immediate.recordText(place(string, x, y, color, shadow, matrix));
        }
        return (int) (x + method_1727(string)) + (shadow ? 1 : 0);
    }

    static DrawnText place(String text, float x, float y, int color, boolean shadow, Matrix4f matrix) {
        Vector4f p = matrix.transform(new Vector4f(x, y, 0.0f, 1.0f));
        float scale = matrix.getScale(new Vector3f()).x;
        return new DrawnText(text, p.x, p.y, p.z, color, scale, shadow);
    }

    public enum class_6415 {
        field_33993
    }
}
