// Stand-in for Minecraft's EntityType (class_1299): only what this mod uses.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f));

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T create(class_1937 world) {
        // PLAYER has a null factory, so create throws a NullPointerException here; the game's
        // player type returns null instead.
        return factory.create(this, world);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
