// Stand-in for Minecraft's MinecraftServer: an integrated server with one overworld, commands, joins and ticks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final Map<String, class_2487> save;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final List<class_3222> players = new ArrayList<>();
    private class_3218 overworld;

    /** The save is the world's persistent NBT; a server started on the same map loads what the last one saved. */
    public MinecraftServer(Map<String, class_2487> save) {
        this.save = save;
    }

    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.INTEGRATED);
        overworld = new class_3218(this, class_1937.OVERWORLD, save);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** A player joins the overworld; the first one is played by this machine's client. */
    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        player.method_5814(0.5, 64.0, 0.5);
        overworld.method_8649(player);
        players.add(player);
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            client.connect(this, player);
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                (id, buf) -> ServerPlayNetworking.send(player, id, buf), this);
        return player;
    }

    /** The host: the first player to join, whom this machine's client plays. */
    public boolean isHost(class_3222 player) {
        return !players.isEmpty() && players.get(0) == player;
    }

    public void tick() {
        overworld.tick();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(overworld);
        for (class_3222 player : players) {
            if (player.client != null && player.client.field_1687 != null) {
                player.client.field_1687.setTime(overworld.method_8510());
            }
        }
    }

    /** Runs a chat command typed by the player; its feedback is printed. */
    public int runCommand(class_3222 player, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        try {
            return dispatcher.execute(command, new class_2168(this, player));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
            return 0;
        }
    }

    public void saveAll() {
        overworld.method_17983().save();
    }

    public void stop() {
        saveAll();
        class_310 client = class_310.method_1551();
        if (client.server == this) {
            client.disconnect();
        }
    }
}
