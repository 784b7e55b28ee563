// Stand-in for Minecraft's World (class_1937): only what this mod uses; block states and block entities in maps.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.of(new class_2960("dimension"), new class_2960("overworld"));

    /** A sound played in this world; player is the one excluded, or the only listener for a private sound. */
    public record PlayedSound(@Nullable class_1657 player, class_243 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }

    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<Long, class_2680> states = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final class_5819 random = class_5819.create();
    private long time;

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos.method_10063(), class_2246.AIR.method_9564());
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // There is no height check here, so positions outside the build range are stored; the game
        // refuses them.
        long key = pos.method_10063();
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
        class_2586 blockEntity = blockEntities.get(key);
        if (blockEntity != null && old.method_26204() == state.method_26204()) {
            blockEntity.setCachedState(state);
        } else {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos.method_10062(), state);
                if (created != null) {
                    created.setWorld(this);
                    blockEntities.put(key, created);
                }
            }
        }
        // Only the flag-2 listener path runs here; unlike the game, flag 1 gives no neighbour
        // updates and the blocks' added and replaced callbacks never run.
        if ((flags & 2) != 0) {
            method_8413(pos, old, state, flags);
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air here; the game keeps the position's fluid in place.
        return method_8652(pos, class_2246.AIR.method_9564(), 3 | (move ? 64 : 0));
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public int method_31607() {
        // Bottom and top are fixed at the overworld values whatever the key; the game reads them
        // from the dimension type.
        return -64;
    }

    /** getTopY */
    public int method_31600() {
        return 320;
    }

    public boolean method_8649(class_1297 entity) {
        // Always accepts, even the same entity twice; the game can refuse a spawn.
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        recordSound(new PlayedSound(except, new class_243(x, y, z), sound, category, volume, pitch));
    }

    public void recordSound(PlayedSound sound) {
        sounds.add(sound);
    }

    public List<PlayedSound> getSounds() {
        return sounds;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public Map<Long, class_2680> getStates() {
        return states;
    }

    public java.util.Collection<class_2586> getBlockEntities() {
        return blockEntities.values();
    }

    /** One tick: time advances, entities tick, removed ones leave. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::isRemoved);
    }
}
