// Stand-in for Minecraft's DrawContext (class_332): only what this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Records what is drawn (fills, texts, textures), each at its position after the current matrix. */
public class class_332 {
    public record Fill(float x1, float y1, float x2, float y2, int color) {
    }

    public record Texture(class_2960 texture, float x, float y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
    }

    private final class_4587 matrices = new class_4587();
    private final List<Fill> fills = new ArrayList<>();
    private final List<class_327.DrawnText> texts = new ArrayList<>();
    private final List<Texture> textures = new ArrayList<>();

    public class_332(class_310 client) {
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return this.matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Vector4f a = transform(x1, y1);
        Vector4f b = transform(x2, y2);
        this.fills.add(new Fill(a.x, a.y, b.x, b.y, color));
    }

    /** drawText: returns the x after the text (one more with a shadow), or 0 for a null string. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        this.texts.add(class_327.place(text, x, y, color, shadow, this.matrices.method_23760().method_23761()));
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    /** drawTexture */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        Vector4f p = transform(x, y);
        this.textures.add(new Texture(texture, p.x, p.y, u, v, width, height, textureWidth, textureHeight));
    }

    private Vector4f transform(float x, float y) {
        Matrix4f matrix = this.matrices.method_23760().method_23761();
        return matrix.transform(new Vector4f(x, y, 0.0f, 1.0f));
    }

    public List<Fill> getFills() {
        return Collections.unmodifiableList(this.fills);
    }

    public List<class_327.DrawnText> getTexts() {
        return Collections.unmodifiableList(this.texts);
    }

    public List<Texture> getTextures() {
        return Collections.unmodifiableList(this.textures);
    }

    /** Forgets what was recorded, for the next frame. */
    public void clear() {
        this.fills.clear();
        this.texts.clear();
        this.textures.clear();
    }
}
