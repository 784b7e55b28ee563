// Stand-in for Fabric API's client ScreenRegistry: only what this mod uses.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_437;

public final class ScreenRegistry {
    private static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

    public static <H extends class_1703, S extends class_437> void register(class_3917<? extends H> type, Factory<H, S> screenFactory) {
        FACTORIES.put(type, screenFactory);
    }

    public static Factory<?, ?> get(class_3917<?> type) {
        return FACTORIES.get(type);
    }

    /**
     * Not in Fabric's registry: this stub builds the screen itself, and an unregistered type
     * throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public static class_437 createScreen(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        return ((Factory<class_1703, ?>) FACTORIES.get(type)).create(handler, inventory, title);
    }

    @FunctionalInterface
    public interface Factory<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}
