// Part of the stand-in host: a registry as a map from id to value, refusing a second entry under one id.
package standin;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2960;
import net.minecraft.class_7922;

public class MapRegistry<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        if (byId.containsKey(id) || ids.containsKey(entry)) {
            throw new IllegalStateException("Registry already holds " + id);
        }
        byId.put(id, entry);
        ids.put(entry, id);
    }

    @Override
    public T get(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    @Override
    public Set<class_2960> getIds() {
        return byId.keySet();
    }
}
