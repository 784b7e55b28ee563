// Stand-in for Minecraft's ServerWorld (class_3218): only what this mod uses, plus mirroring to the connected client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public record SpawnedParticles(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { }

    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final List<SpawnedParticles> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Map<String, class_2487> save) {
        super(key, false);
        this.server = server;
        this.persistentStateManager = new class_26(save, key.method_29177().method_12832() + "/");
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public List<class_3222> method_18456() {
        return method_18766(player -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity instanceof class_3222 player && !player.isRemoved() && predicate.test(player)) {
                players.add(player);
            }
        }
        return players;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new SpawnedParticles(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        // Counts every living player in the world; Minecraft counts only the players near enough
        // to be sent the particles.
        return method_18456().size();
    }

    public List<SpawnedParticles> getParticles() {
        return particles;
    }

    /** Sends the new state, and the block entity's update packet, to each connected client's world. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        for (class_3222 player : method_18456()) {
            if (player.client != null && player.client.field_1687 != null) {
                class_638 clientWorld = player.client.field_1687;
                // Copies the block into each client world at once; Minecraft marks the position
                // for its chunk manager to send later.
                clientWorld.method_8652(pos, method_8320(pos), 0);
                class_2586 blockEntity = method_8321(pos);
                if (blockEntity != null && blockEntity.method_38235() instanceof class_2622 packet) {
                    clientWorld.onBlockEntityUpdate(packet);
                }
            }
        }
    }
}
