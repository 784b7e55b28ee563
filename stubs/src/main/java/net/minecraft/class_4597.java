// Stand-in for Minecraft's VertexConsumerProvider (class_4597): only what this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instead of uploading to the GPU, Immediate keeps each layer's vertices pending until
 * method_22993 moves them into a record that can be read back, and texts from the font arrive
 * through recordText.
 */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: one recording consumer per layer; draw() moves what is pending into what was drawn. */
    class class_4598 implements class_4597 {
        /** A finished vertex: position after the matrix, colour, uv, overlay, light, normal. */
        public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha,
                float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        }

        private final Map<class_1921, Recorder> buffers = new LinkedHashMap<>();
        private final Map<class_1921, List<Vertex>> drawn = new LinkedHashMap<>();
        private final List<class_327.DrawnText> texts = new ArrayList<>();
        private int drawCount;

        public class_4598() {
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // Minecraft's Immediate may draw a layer early when another layer is asked for; here
            // each layer keeps its own recorder, and nothing is drawn before method_22993.
            return this.buffers.computeIfAbsent(layer, l -> new Recorder());
        }

        /** draw: flushes every pending vertex into what was drawn. */
        public void method_22993() {
            for (Map.Entry<class_1921, Recorder> entry : this.buffers.entrySet()) {
                List<Vertex> pending = entry.getValue().pending;
                if (!pending.isEmpty()) {
                    this.drawn.computeIfAbsent(entry.getKey(), l -> new ArrayList<>()).addAll(pending);
                    pending.clear();
                }
            }
            this.drawCount++;
        }

        public void recordText(class_327.DrawnText text) {
            this.texts.add(text);
        }

        /** The layers asked for, in the order first asked. */
        public List<class_1921> getLayersUsed() {
            return List.copyOf(this.buffers.keySet());
        }

        /** The vertices drawn (flushed) on a layer. */
        public List<Vertex> getVertices(class_1921 layer) {
            return Collections.unmodifiableList(this.drawn.getOrDefault(layer, List.of()));
        }

        /** Every vertex drawn (flushed), layer by layer. */
        public List<Vertex> getAllVertices() {
            List<Vertex> all = new ArrayList<>();
            this.drawn.values().forEach(all::addAll);
            return all;
        }

        /** The texts drawn through TextRenderer into this provider. */
        public List<class_327.DrawnText> getTexts() {
            return Collections.unmodifiableList(this.texts);
        }

        /** Forgets everything recorded. */
        public void clear() {
            this.buffers.clear();
            this.drawn.clear();
            this.texts.clear();
            this.drawCount = 0;
        }

        private static final class Recorder implements class_4588 {
            private final List<Vertex> pending = new ArrayList<>();
            private float x, y, z, u, v, normalX, normalY, normalZ;
            private int red = 255, green = 255, blue = 255, alpha = 255, overlay, light;

            @Override
            public class_4588 method_22912(double x, double y, double z) {
                this.x = (float) x;
                this.y = (float) y;
                this.z = (float) z;
                return this;
            }

            @Override
            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                this.red = red;
                this.green = green;
                this.blue = blue;
                this.alpha = alpha;
                return this;
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                this.u = u;
                this.v = v;
                return this;
            }

            @Override
            public class_4588 method_22922(int overlay) {
                this.overlay = overlay;
                return this;
            }

            @Override
            public class_4588 method_22916(int light) {
                this.light = light;
                return this;
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                this.normalX = x;
                this.normalY = y;
                this.normalZ = z;
                return this;
            }

            @Override
            public void method_1344() {
                this.pending.add(new Vertex(this.x, this.y, this.z, this.red, this.green, this.blue, this.alpha,
                        this.u, this.v, this.overlay, this.light, this.normalX, this.normalY, this.normalZ));
                this.x = this.y = this.z = this.u = this.v = this.normalX = this.normalY = this.normalZ = 0;
                this.red = this.green = this.blue = this.alpha = 255;
                this.overlay = this.light = 0;
            }
        }
    }
}
