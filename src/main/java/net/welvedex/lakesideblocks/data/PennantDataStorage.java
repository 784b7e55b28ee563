/*
 * Saves and restores the list of pennant connections as NBT for a server world. get fetches the
 * instance through the world's persistent-state manager, passing load for saved data and the
 * no-argument constructor otherwise; client worlds get null. method_75 writes each connection and
 * load reads it back, filling fall fields with defaults when they are absent or stored without
 * launch positions.
 */
package net.welvedex.lakesideblocks.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * PennantDataStorage class for PennantToolItem connection data.
 */
public class PennantDataStorage extends class_18 {
    private static final String NAME = "pennant_data";
    /**
     * Shared mutable list; method_75 and load both walk it in order, so the saved order is the
     * restored order.
     */
    public final List<PennantToolItem.Connection> connections = new ArrayList<>();

    public static PennantDataStorage get(class_1937 world) {
        if (world instanceof class_3218 serverWorld) {
            class_26 manager = serverWorld.method_17983();
            return manager.method_17924(
                    PennantDataStorage::load,
                    PennantDataStorage::new,
                    NAME
            );
        }
        // Callers must handle null, which is returned for any world that is not a server world.
        return null;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 connectionList = new class_2499();

        for (PennantToolItem.Connection conn : connections) {
            class_2487 connTag = new class_2487();
            // Block positions are stored as single longs and rebuilt with the matching decode in
            // load.
            connTag.method_10544("start", conn.start.method_10063());
            connTag.method_10544("end", conn.end.method_10063());
            connTag.method_10544("createdTime", conn.createdTime);

            // === FALL PARAMETERS ===
            connTag.method_25927("id", conn.id);
            connTag.method_10556("falling", conn.falling);

            // Fall fields are written only for falling connections, and load reads them only when
            // falling is true.
            if (conn.falling) {
                // Launch positions
                connTag.method_10549("ax", conn.ax); connTag.method_10549("ay", conn.ay); connTag.method_10549("az", conn.az);

                connTag.method_10549("bx", conn.bx); connTag.method_10549("by", conn.by); connTag.method_10549("bz", conn.bz);

                // Ground positions
                connTag.method_10549("aGroundY", conn.aGroundY);
                connTag.method_10549("bGroundY", conn.bGroundY);

                // Launch time + timings
                connTag.method_10544("fallStartTime", conn.fallStartTime);
                connTag.method_10544("fallMaxDuration", conn.fallMaxDuration);
                connTag.method_10544("fadeDuration", conn.fadeDuration);
            }

            // Pattern identifiers are stored in string form and read back through the identifier
            // constructor.
            class_2499 textures = new class_2499();
            for (class_2960 id : conn.patternTextures) {
                textures.add(class_2519.method_23256(id.toString()));
            }
            connTag.method_10566("patterns", textures);

            connectionList.add(connTag);
        }

        nbt.method_10566("connections", connectionList);
        return nbt;
    }

    public static PennantDataStorage load(class_2487 nbt) {
        PennantDataStorage storage = new PennantDataStorage();
        // 10 = compound tag type
        class_2499 connectionList = nbt.method_10554("connections", 10);

        for (class_2520 elem : connectionList) {
            // The cast holds because the list was read with the compound type filter.
            class_2487 tag = (class_2487) elem;
            class_2338 start = class_2338.method_10092(tag.method_10537("start"));
            class_2338 end = class_2338.method_10092(tag.method_10537("end"));
            long createdTime = tag.method_10537("createdTime");

            List<class_2960> loadedPatterns = new ArrayList<>();
            // 8 = string tag type
            class_2499 patterns = tag.method_10554("patterns", 8);
            for (class_2520 patternTag : patterns) {
                loadedPatterns.add(new class_2960(patternTag.method_10714()));
            }

            PennantToolItem.Connection conn = new PennantToolItem.Connection(
                    start, end, createdTime, loadedPatterns
            );

            // === FALL PARAMETERS LOAD ===
            if (tag.method_25928("id")) {
                conn.id = tag.method_25926("id");
            } else {
                conn.id = UUID.randomUUID();
            }

            boolean falling = tag.method_10577("falling");
            conn.falling = falling;

            if (falling) {
                // 6 = double tag type, 4 = long tag type
                if (tag.method_10573("ax", 6)) {
                    conn.ax = tag.method_10574("ax"); conn.ay = tag.method_10574("ay"); conn.az = tag.method_10574("az");
                    conn.bx = tag.method_10574("bx"); conn.by = tag.method_10574("by"); conn.bz = tag.method_10574("bz");
                    conn.aGroundY = tag.method_10574("aGroundY");
                    conn.bGroundY = tag.method_10574("bGroundY");
                    conn.fallStartTime = tag.method_10537("fallStartTime");
                    // Missing timing entries fall back to 50 for the fall and 20 for the fade.
                    conn.fallMaxDuration = tag.method_10573("fallMaxDuration", 4) ? tag.method_10537("fallMaxDuration") : 50L;
                    conn.fadeDuration = tag.method_10573("fadeDuration", 4) ? tag.method_10537("fadeDuration") : 20L;
                } else {
                    conn.fallStartTime = tag.method_10573("fallStartTime", 4) ? tag.method_10537("fallStartTime") : 0L;
                    long oldLifetime = tag.method_10573("fallLifetime", 4) ? tag.method_10537("fallLifetime") : 40L;
                    // Launch points sit at block centers and ground levels two below them. For a
                    // start at (10, 64, -3) this gives ax 10.5, ay 64.5, az -2.5 and aGroundY
                    // 62.5.
                    conn.ax = conn.start.method_10263() + 0.5; conn.ay = conn.start.method_10264() + 0.5; conn.az = conn.start.method_10260() + 0.5;
                    conn.bx = conn.end.method_10263() + 0.5; conn.by = conn.end.method_10264() + 0.5; conn.bz = conn.end.method_10260() + 0.5;
                    conn.aGroundY = conn.ay - 2.0; conn.bGroundY = conn.by - 2.0;
                    // The fall duration is at least 20: a stored fallLifetime of 15 becomes 20,
                    // and a missing one gives 40.
                    conn.fallMaxDuration = Math.max(20L, oldLifetime);
                    conn.fadeDuration = 20L;
                }
            }

            storage.connections.add(conn);
        }
        return storage;
    }
}
