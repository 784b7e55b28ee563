// Stand-in for Minecraft's Registry (class_2378): only what this mod uses; a registry is a map from id to value.
package net.minecraft;

import java.util.Set;
import org.jetbrains.annotations.Nullable;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T entry);

    @Nullable
    T get(class_2960 id);

    @Nullable
    class_2960 getId(T entry);

    Set<class_2960> getIds();
}
