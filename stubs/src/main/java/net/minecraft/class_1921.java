// Stand-in for Minecraft's RenderLayer (class_1921): only what this mod uses.
package net.minecraft;

import java.util.Objects;

/** A layer is its name plus, for entity layers, a texture; equal layers are interchangeable. */
public abstract class class_1921 {
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return new Layer("cutout", null);
    }

    /** getSolid */
    public static class_1921 method_23577() {
        return new Layer("solid", null);
    }

    /** getTranslucent */
    public static class_1921 method_23583() {
        return new Layer("translucent", null);
    }

    /** getLines */
    public static class_1921 method_23594() {
        return new Layer("lines", null);
    }

    /** getEntitySolid */
    public static class_1921 method_23576(class_2960 texture) {
        return new Layer("entity_solid", texture);
    }

    /** getEntityTranslucent */
    public static class_1921 method_23580(class_2960 texture) {
        return new Layer("entity_translucent", texture);
    }

    public String getName() {
        return this.name;
    }

    /** The texture of an entity layer, or null. */
    public class_2960 getTexture() {
        return this.texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && this.name.equals(other.name) && Objects.equals(this.texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.texture == null ? this.name : this.name + "(" + this.texture + ")";
    }

    private static final class Layer extends class_1921 {
        Layer(String name, class_2960 texture) {
            super(name, texture);
        }
    }
}
