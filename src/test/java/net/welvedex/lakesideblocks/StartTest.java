/*
 * Tests /updatesuppress three ways: through StandInHost.main reading command lines from System.in,
 * and through Game.server.runCommand with the config file checked after each change. The third way
 * calls each mixin's @Inject handler directly with the setting on and off. The config at
 * config/update_suppression.cfg holds one "Update Suppression: true|false" line, and Game.start()
 * reads it again.
 */
package net.welvedex.lakesideblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.welvedex.lakesideblocks.mixin.MixinAbstractBlockNeighborUpdate;
import net.welvedex.lakesideblocks.mixin.MixinFallingBlock;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.StandInHost;

/** J0 and J3: the start, and /updatesuppress with its config file and mixins. */
class StartTest {
    private static final Path CONFIG = Path.of("config", "update_suppression.cfg");

    @Test
    void startRunsEachInputLineAsTheJoinedPlayersCommand() throws Exception {
        // Both streams are swapped for the run and restored in finally, so later tests get the
        // real streams even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("/updatesuppress on\n/updatesuppress\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            StandInHost.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // One line is printed per command: on enables, and the bare command toggles back to
        // disabled.
        assertEquals("[LakesideBlocks] Update Suppression is now ENABLED\n[LakesideBlocks] Update Suppression is now DISABLED\n",
                printed.toString(StandardCharsets.UTF_8));
    }

    @Test
    void updateSuppressionIsSetToggledSavedAndReadAtServerStart() throws Exception {
        Game.start();
        // Each change rewrites the file at once.
        Game.server.runCommand(Game.player, "/updatesuppress on");
        assertEquals("Update Suppression: true", Files.readString(CONFIG));
        Game.server.runCommand(Game.player, "/updatesuppress");
        assertEquals("Update Suppression: false", Files.readString(CONFIG));
        Game.server.runCommand(Game.player, "/updatesuppress off");
        Game.server.runCommand(Game.player, "/updatesuppress");
        // Skips the first message and keeps each one's last word: after on, the toggle gives
        // DISABLED, off gives DISABLED, and the next toggle gives ENABLED.
        assertEquals(Arrays.asList("DISABLED", "DISABLED", "ENABLED"), Game.player.getMessages().stream().skip(1)
                .map(class_2561::getString).map(s -> s.substring(s.lastIndexOf(' ') + 1)).toList());

        // Restarting reads the saved true back; for a newly joined player the command returns 0
        // and leaves the file as it was.
        Game.start();
        assertTrue(LakesideBlocks.getUpdateSuppressionConfig().isSuppressUpdates());
        assertEquals(0, Game.server.runCommand(Game.server.join("Other"), "/updatesuppress off"));
        assertEquals("Update Suppression: true", Files.readString(CONFIG));
        // Leaves the saved setting off.
        Game.server.runCommand(Game.player, "/updatesuppress off");
    }

    @Test
    void mixinHandlersTargetTheirMethodsAndCancelOnlyWhileSuppressing() throws Exception {
        Game.start();
        class_2248 block = net.welvedex.lakesideblocks.block.ModBlocks.RUBY_BLOCK;
        class_2680 state = block.method_9564();
        Object[] neighbor = {Game.world(), new class_2338(0, 64, 0), block, new class_2338(0, 65, 0), false};
        Object[] tick = {state, Game.world(), new class_2338(0, 64, 0), class_5819.create(1)};
        // For each setting, both handlers must cancel exactly when suppression is on.
        for (String setting : new String[] {"on", "off"}) {
            Game.server.runCommand(Game.player, "/updatesuppress " + setting);
            assertEquals(setting.equals("on"), cancels(new MixinAbstractBlockNeighborUpdate() { }, class_4970.class_4971.class, neighbor));
            assertEquals(setting.equals("on"), cancels(new MixinFallingBlock() { }, class_2346.class, tick));
        }
    }

    /** Calls the mixin's handler after checking that its @Inject target exists with the handler's parameters. */
    private static boolean cancels(Object mixin, Class<?> target, Object[] args) throws Exception {
        // Anonymous subclasses are passed in, so the mixin class is the superclass; its first
        // @Inject method found is taken as the handler.
        Class<?> type = mixin.getClass().getSuperclass();
        Method handler = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        // Dropping the trailing CallbackInfo parameter lets getMethod confirm that the target has
        // a public method with the injected name and the handler's other parameter types; it
        // throws NoSuchMethodException if not.
        Class<?>[] params = Arrays.copyOf(handler.getParameterTypes(), handler.getParameterCount() - 1);
        target.getMethod(handler.getAnnotation(Inject.class).method()[0], params);
        // The info is made cancellable; the assertion after the call also fails on a cancel
        // recorded against a non-cancellable info.
        CallbackInfo info = new CallbackInfo(handler.getName(), true);
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = info;
        handler.setAccessible(true);
        handler.invoke(mixin, all);
        assertFalse(info.isCancelled() && !info.isCancellable());
        return info.isCancelled();
    }
}
