// Stand-in for Minecraft's PersistentStateManager (class_26): only what this mod uses; the save is NBT kept in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> save;
    private final String prefix;

    public class_26(Map<String, class_2487> save, String prefix) {
        this.save = save;
        this.prefix = prefix;
    }

    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        @SuppressWarnings("unchecked")
        T state = (T) loaded.get(id);
        if (state == null) {
            class_2487 stored = save.get(prefix + id);
            state = stored != null ? readFunction.apply(stored.getCompound("data")) : supplier.get();
            loaded.put(id, state);
        }
        return state;
    }

    public void save() {
        loaded.forEach((id, state) -> {
            if (state.isDirty()) {
                // Only the data compound is kept, in memory; Minecraft writes it to a file with a
                // DataVersion entry beside it.
                class_2487 file = new class_2487();
                file.method_10566("data", state.method_75(new class_2487()));
                save.put(prefix + id, file);
                state.setDirty(false);
            }
        });
    }
}
