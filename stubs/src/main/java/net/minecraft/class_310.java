// Stand-in for Minecraft's MinecraftClient (class_310): the client of an integrated server, with its world, player, screen and frames.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    @Nullable
    public class_638 field_1687;
    @Nullable
    public class_746 field_1724;
    @Nullable
    public class_437 currentScreen;
    @Nullable
    public MinecraftServer server;
    @Nullable
    public class_3222 serverPlayer;
    public final class_634 networkHandler = new class_634();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();
    private float tickDelta;

    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public void method_1507(@Nullable class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            // Always initialises at 427 by 240; Minecraft uses the window's scaled size, calls
            // removed on the screen being replaced, and may open a title screen for null.
            screen.method_25423(this, 427, 240);
        }
    }

    /** isIntegratedServerRunning */
    public boolean method_1496() {
        return server != null;
    }

    public float method_1488() {
        return tickDelta;
    }

    public void execute(Runnable task) {
        // Runs the task at once on the caller's thread; Minecraft's client runs it at once only on
        // its own thread and queues it from any other.
        task.run();
    }

    /** Joins the integrated server as the given player: the client world starts as a copy of the server's. */
    public void connect(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.serverPlayer = player;
        class_3218 serverWorld = player.method_51469();
        field_1687 = new class_638(serverWorld.method_27983());
        field_1687.setTime(serverWorld.method_8510());
        field_1724 = new class_746(field_1687, player.getName());
        class_243 pos = player.method_19538();
        field_1724.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        field_1687.method_8649(field_1724);
        player.client = this;
        // The client world is filled by copying each server block and block entity at once, where
        // Minecraft receives chunk data over the network.
        serverWorld.getStates().forEach((key, state) -> {
            class_2338 at = class_2338.method_10092(key);
            field_1687.method_8652(at, state, 0);
            class_2586 blockEntity = serverWorld.method_8321(at);
            if (blockEntity != null) {
                field_1687.onBlockEntityUpdate(class_2622.method_38585(blockEntity));
            }
        });
    }

    public void disconnect() {
        if (serverPlayer != null) {
            serverPlayer.client = null;
        }
        server = null;
        serverPlayer = null;
        field_1687 = null;
        field_1724 = null;
        currentScreen = null;
    }

    /** Opens the screen for a handler the server opened: the handler through its extended factory, the screen through ScreenRegistry. */
    public void openScreen(class_3917<?> type, int syncId, class_2561 title, class_2540 buf) {
        class_1703 handler = ScreenHandlerRegistry.createClientHandler(type, syncId, field_1724.getInventory(), buf);
        field_1724.field_7512 = handler;
        method_1507(ScreenRegistry.createScreen(type, handler, field_1724.getInventory(), title));
    }

    /** Moves both sides of the player: this client's and its server player. */
    public void movePlayer(double x, double y, double z, float yaw, float pitch) {
        for (class_1657 player : new class_1657[] {field_1724, serverPlayer}) {
            player.method_5814(x, y, z);
            player.method_36456(yaw);
            player.method_36457(pitch);
        }
    }

    public void setSneaking(boolean sneaking) {
        field_1724.setSneaking(sneaking);
        serverPlayer.setSneaking(sneaking);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        field_1724.setStackInHand(hand, stack);
        serverPlayer.setStackInHand(hand, stack);
    }

    /** A right-click on a block: run on this client, then on the server, as the game sends it. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        field_1724.interactBlock(hand, hit);
        return serverPlayer.interactBlock(hand, hit);
    }

    /** A right-click in the air: the item is used on this client, then on the server. */
    public class_1271<class_1799> interactItem(class_1268 hand) {
        class_1271<class_1799> result = field_1724.interactItem(hand);
        serverPlayer.interactItem(hand);
        return result;
    }

    private record FrameContext(class_4587 matrixStack, class_4597 consumers, class_4184 camera, class_638 world, float tickDelta)
            implements WorldRenderContext { }

    /** Draws one frame: each block entity through its renderer, then the AFTER_ENTITIES listeners; returns what was drawn. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_4597.class_4598 renderFrame(float tickDelta) {
        this.tickDelta = tickDelta;
        class_4597.class_4598 consumers = new class_4597.class_4598();
        class_4184 camera = field_1773.method_19418();
        camera.setPos(field_1724.method_33571());
        class_243 cameraPos = camera.method_19326();
        for (class_2586 blockEntity : field_1687.getBlockEntities()) {
            class_827 renderer = blockEntityRenderers.computeIfAbsent(blockEntity.getType(), type -> {
                class_5614<?> factory = BlockEntityRendererRegistry.get(type);
                return factory == null ? null : factory.create(new class_5614.class_5615());
            });
            if (renderer != null) {
                class_4587 matrices = new class_4587();
                class_2338 pos = blockEntity.getPos();
                matrices.method_22904(pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350);
                // Every block entity is drawn at full light with no overlay; Minecraft takes the
                // light from the world at the block's position.
                renderer.method_3569(blockEntity, tickDelta, matrices, consumers, 0xF000F0, class_4608.field_21444);
            }
        }
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new FrameContext(new class_4587(), consumers, camera, field_1687, tickDelta));
        consumers.method_22993();
        return consumers;
    }
}
