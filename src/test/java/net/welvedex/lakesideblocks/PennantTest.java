/*
 * Tests for the pennant tool, the pattern screen, the scissors and the lifetime, saving, syncing
 * and drawing of ropes. Each test resets the server, lays a floor at y 60 from x -1 to 11, and
 * sets sign poles at A and B as anchors. Tool clicks, sneaking clicks, screen clicks, scissors use
 * and server ticks then change PennantToolItem's static connection list. That list is compared
 * with the world's PennantDataStorage, the packets sent, the sounds played and the vertices
 * rendered.
 */
package net.welvedex.lakesideblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.client.screen.PatternSelectionScreen;
import net.welvedex.lakesideblocks.data.PennantDataStorage;
import net.welvedex.lakesideblocks.item.ModItems;
import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.welvedex.lakesideblocks.sound.ModSounds;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_4597;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J14 to J18: the pennant tool, patterns, scissors, lifetime and rendering. */
class PennantTest {
    /**
     * The anchors are ten blocks apart on x, so the middle of the rope is near x 5.5, where the
     * cut helper aims.
     */
    private static final class_2338 A = new class_2338(0, 64, 0);
    private static final class_2338 B = new class_2338(10, 64, 0);
    /**
     * paths() strips these down to their colour words, so a new link reads "red blue".
     */
    private static final String RED = "lakesideblocks:textures/block/flags/flag_red.png";
    private static final String BLUE = "lakesideblocks:textures/block/flags/flag_blue.png";

    @BeforeEach
    void start() {
        Game.start();
        // The floor gives falling halves ground to land on: its top at 61, plus 0.01, is the
        // ground height the scissors test expects under the cut end.
        for (int x = -1; x <= 11; x++) {
            Game.world().method_8652(new class_2338(x, 60, 0), ModBlocks.RUBY_BLOCK.method_9564(), 3);
        }
        Game.world().method_8652(A, ModBlocks.SIGN_POLE.method_9564(), 3);
        Game.world().method_8652(B, ModBlocks.SIGN_POLE.method_9564(), 3);
    }

    private static class_1269 click(class_2338 pos) {
        return Game.use(new class_1799(ModItems.PENNANT_TOOL), pos, class_2350.field_11036);
    }

    /** A sneaking click with the tool on an anchor: the pattern screen opens on the client. */
    private static class_437 patterns(class_2338 anchor) {
        // Sneaking is turned off again right away, so later clicks link anchors instead of opening
        // the screen.
        Game.client.setSneaking(true);
        click(anchor);
        Game.client.setSneaking(false);
        return Game.client.currentScreen;
    }

    private static List<PennantToolItem.Connection> links() {
        return PennantToolItem.connections;
    }

    private static PennantDataStorage storage() {
        return PennantDataStorage.get(Game.world());
    }

    /** Cuts the rope A-B in its middle, the player looking north at it from 3 blocks away. */
    private static class_1269 cut(double eyeY) {
        // Eye height is 1.62 above the feet, so the feet are set to put the eye at eyeY. From z
        // 3.5, looking north with zero pitch, the aim crosses the rope's line at x 5.5.
        Game.client.movePlayer(5.5, eyeY - 1.62, 3.5, 180f, 0);
        Game.client.setStackInHand(class_1268.field_5808, new class_1799(ModItems.SCISSORS));
        return Game.client.interactItem(class_1268.field_5808).getResult();
    }

    private static String paths(List<class_2960> textures) {
        // Keeps only the colour word of each texture, so "flag_red.png" becomes "red".
        return String.join(" ", textures.stream().map(t -> t.method_12832().replace("textures/block/flags/flag_", "").replace(".png", "")).toList());
    }

    @Test
    void toolLinksTwoBlocksSavesSyncsAndPlaysTheSoundThenUnlinks() {
        // The second player joins before the link is made, so it is there to receive the sync
        // packet.
        class_3222 other = Game.server.join("Other");
        click(A);
        click(B);
        assertEquals(1, links().size());
        assertEquals(A, links().get(0).start);
        assertEquals(B, links().get(0).end);
        assertEquals("red blue", paths(links().get(0).patternTextures));
        // The host's client leaves the integrated server's own list, and its links, in place.
        assertSame(storage().connections.get(0), links().get(0));
        assertEquals(links().get(0).id, storage().connections.get(0).id);
        // The data is marked dirty, so the world writes the new link when it saves.
        assertTrue(storage().isDirty());
        assertEquals(PennantNetwork.PACKET_SYNC_PENNANTS, other.receivedPackets.get(other.receivedPackets.size() - 1).getKey());
        assertTrue(Game.world().getSounds().stream().anyMatch(s -> s.sound() == ModSounds.PENNANT_STRING_PLACE && s.player() == Game.player));

        // Clicking the same pair again, in either order, removes the link from both lists.
        click(B);
        click(A);
        assertTrue(links().isEmpty());
        assertTrue(storage().connections.isEmpty());

        List<class_2561> tooltip = new ArrayList<>();
        // The tooltip has four lines, and the last gives the 50-block cap.
        ModItems.PENNANT_TOOL.method_7851(new class_1799(ModItems.PENNANT_TOOL), Game.world(), tooltip, class_1836.BASIC);
        assertEquals(4, tooltip.size());
        assertEquals("Maximum length: 50 blocks", tooltip.get(3).getString());
    }

    @Test
    void linksUpTo50BlocksAreMadeAndLongerOnesRefusedWhileAClickOnTheSameBlockKeepsTheStart() {
        // far is 30 across and 40 up from A, so its distance is sqrt(900 + 1600) = 50, exactly the
        // cap, and it links. The repeated click on A before it neither clears the start nor links
        // A to itself.
        class_2338 far = new class_2338(30, 104, 0);
        click(A);
        click(A);
        click(far);
        assertEquals(1, links().size());
        // 41 up gives sqrt(900 + 1681) ≈ 50.8, so the link is refused with a chat message.
        class_2338 tooFar = new class_2338(30, 105, 0);
        click(A);
        click(tooFar);
        assertEquals(1, links().size());
        assertEquals("Connection too long. Max distance is 50 blocks.", Game.player.getMessages().get(0).getString());
        click(B);
        click(A);
        assertEquals(2, links().size());

        // Pending starts are kept per player. The other player's click on B only begins that
        // player's own link. This player's click on B then completes A to B, which already exists
        // as B to A, so it removes that link and leaves one.
        class_3222 other = Game.server.join("Other");
        other.setStackInHand(class_1268.field_5808, new class_1799(ModItems.PENNANT_TOOL));
        click(A);
        other.interactBlock(class_1268.field_5808, Game.hit(B, class_2350.field_11036));
        assertEquals(2, links().size());
        click(B);
        assertEquals(1, links().size());
    }

    @Test
    void sneakingClickOpensThePatternScreenWhoseDoneWritesThePattern() {
        click(A);
        click(B);
        // A sneaking click on B opens the screen for the A-B link.
        PatternSelectionScreen screen = assertInstanceOf(PatternSelectionScreen.class, patterns(B));
        // Slots from (123, 80) 30 px apart, + at (303, 80), - at (93, 80), Done at (183, 120).
        screen.method_25402(130, 90, 0);
        // Slot 0 is clicked twice, red to blue to yellow, and slot 1 once, blue to yellow.
        screen.method_25402(130, 90, 0);
        screen.method_25402(160, 90, 0);
        // Five clicks on + lengthen the pattern, and the screen then draws six textures.
        for (int i = 0; i < 5; i++) {
            screen.method_25402(310, 90, 0);
        }
        class_332 drawn = new class_332(Game.client);
        screen.method_25394(drawn, 0, 0, 0);
        assertEquals(6, drawn.getTextures().size());
        // A click away from every button leaves the link at red, blue. Edits reach the link only
        // through Done.
        screen.method_25402(310, 150, 0);
        assertEquals("red blue", paths(links().get(0).patternTextures));
        // Five clicks on - shorten the pattern again before Done applies it as yellow, yellow and
        // closes the screen.
        for (int i = 0; i < 5; i++) {
            screen.method_25402(100, 90, 0);
        }
        screen.method_25402(190, 125, 0);
        assertNull(Game.client.currentScreen);
        assertEquals("yellow yellow", paths(links().get(0).patternTextures));

        // A slot change closed with key 256 instead of Done leaves the link unchanged.
        patterns(A).method_25402(130, 90, 0);
        Game.client.currentScreen.method_25404(256, 0, 0);
        assertEquals("yellow yellow", paths(links().get(0).patternTextures));
    }

    @Test
    void slotsCycleThroughTheFiveColours() {
        click(A);
        click(B);
        StringBuilder seen = new StringBuilder();
        // Each round opens the screen on A, clicks slot 0 once and presses Done. The first colour
        // therefore moves one step per round and comes back to red after five.
        for (int i = 0; i < 5; i++) {
            class_437 screen = patterns(A);
            screen.method_25402(130, 90, 0);
            screen.method_25402(190, 125, 0);
            seen.append(paths(links().get(0).patternTextures).split(" ")[0]).append(' ');
        }
        assertEquals("blue yellow green white red ", seen.toString());
    }

    @Test
    void scissorsCutTheRopeIntoTwoFallingHalvesThatMeetAtTheCut() {
        click(A);
        click(B);
        // A cut request sent straight from a player standing 20 blocks off is not applied, so the
        // link stays whole.
        Game.client.movePlayer(5.5, 62, 20.5, 180f, 0);
        PennantNetwork.sendCutPennant(links().get(0).id, 0.5f);
        assertEquals(1, links().size());
        // With the eye at 63.5 the rope is hit and splits into two falling halves, A to the cut
        // and the cut to B, which meet near (5.5, 63.5).
        assertEquals(class_1269.field_5812, cut(63.5));
        assertEquals(2, links().size());
        PennantToolItem.Connection left = links().get(0);
        PennantToolItem.Connection right = links().get(1);
        assertTrue(left.falling && right.falling);
        assertEquals(A, left.start);
        assertEquals(B, right.end);
        assertEquals(left.bx, right.ax, 1e-9);
        assertEquals(left.by, right.ay, 1e-9);
        assertEquals(5.5, left.bx, 0.1);
        assertEquals(63.5, left.by, 0.1);
        // The right half's cut end lands on the floor top (61.01). The left half's A end rests on
        // top of A's pole, at 65 plus 0.01.
        assertEquals(61.01, right.aGroundY, 1e-9);
        assertEquals(65.01, left.aGroundY, 1e-9);
        assertEquals(Game.world().method_8510(), left.fallStartTime);
        assertEquals(2, storage().connections.size());
        // The cut plays a sound at its x, emits a burst of 10 particles and puts the scissors on a
        // 6-tick cooldown.
        assertTrue(Game.world().getSounds().stream().anyMatch(s -> s.sound() == class_3417.field_14975 && Math.abs(s.pos().field_1352 - 5.5) < 0.1));
        assertEquals(10, Game.world().getParticles().get(0).count());
        assertEquals(6, Game.client.field_1724.method_7357().getCooldown(ModItems.SCISSORS));

        // A second cut at the same spot passes and leaves two links.
        assertEquals(class_1269.field_5811, cut(63.5));
        assertEquals(2, links().size());
    }

    @Test
    void scissorsAimedAwayFromTheRopePass() {
        click(A);
        click(B);
        // With the eye at 62.0 the aim misses. The use passes, nothing splits and no cooldown
        // starts.
        assertEquals(class_1269.field_5811, cut(62.0));
        assertEquals(1, links().size());
        assertEquals(0, Game.client.field_1724.method_7357().getCooldown(ModItems.SCISSORS));
    }

    @Test
    void fallingLinksArePurgedAfterFallPlusFadeAndSavedLinksComeBackOnRestartAndJoin() {
        click(A);
        click(B);
        cut(63.5);
        // Both halves still exist after seventy ticks. The seventy-first tick removes them from
        // the client list and from the saved data.
        for (int i = 0; i < 70; i++) {
            Game.server.tick();
        }
        assertEquals(2, links().size());
        Game.server.tick();
        assertTrue(links().isEmpty());
        assertTrue(storage().connections.isEmpty());

        // The same save map goes to both starts, so the second server loads the link the first one
        // saved.
        Map<String, class_2487> save = new HashMap<>();
        Game.start(save);
        Game.world().method_8652(A, ModBlocks.SIGN_POLE.method_9564(), 3);
        Game.world().method_8652(B, ModBlocks.SIGN_POLE.method_9564(), 3);
        click(A);
        click(B);
        Game.start(save);
        assertEquals(1, links().size());
        assertEquals(A, links().get(0).start);
        // A link held in memory alone, as one made in another world, stays through a join.
        links().add(new PennantToolItem.Connection(B, new class_2338(10, 64, 5)));
        class_3222 other = Game.server.join("Other");
        assertEquals(2, links().size());
        // The sync packet opens with the link count, two here.
        assertEquals(2, other.receivedPackets.get(0).getValue().readInt());
    }

    @Test
    void savedLinksRoundTripThroughNbtWithAndWithoutFallFields() {
        // A standing link and a falling clone with fall fields set are saved. A third entry with
        // only start, end, falling, fallLifetime and an empty pattern list is then appended to the
        // saved list.
        PennantToolItem.Connection standing = new PennantToolItem.Connection(A, B);
        PennantToolItem.Connection falling = standing.fallingClone(A, B);
        falling.falling = true;
        falling.ax = 1.5;
        falling.bGroundY = 61.01;
        falling.fallStartTime = 7;
        falling.fallMaxDuration = 30;
        storage().connections.add(standing);
        storage().connections.add(falling);
        class_2487 nbt = storage().method_75(new class_2487());
        class_2487 old = new class_2487();
        old.method_10544("start", A.method_10063());
        old.method_10544("end", B.method_10063());
        old.method_10556("falling", true);
        old.method_10544("fallLifetime", 10);
        old.method_10566("patterns", new class_2499());
        nbt.method_10554("connections", 10).add(old);

        List<PennantToolItem.Connection> loaded = PennantDataStorage.load(nbt).connections;
        assertEquals(3, loaded.size());
        // The standing link comes back with its id, creation time, default pattern and not
        // falling.
        assertEquals(standing.id, loaded.get(0).id);
        assertEquals(standing.createdTime, loaded.get(0).createdTime);
        assertEquals("red blue", paths(loaded.get(0).patternTextures));
        assertEquals(false, loaded.get(0).falling);
        assertEquals(1.5, loaded.get(1).ax);
        assertEquals(61.01, loaded.get(1).bGroundY);
        assertEquals(7, loaded.get(1).fallStartTime);
        assertEquals(30, loaded.get(1).fallMaxDuration);
        // For the third entry, loading fills the missing fields: b x is 10.5, the ground under a
        // is 62.5, and fall and fade both take 20 ticks.
        PennantToolItem.Connection legacy = loaded.get(2);
        assertEquals(10.5, legacy.bx);
        assertEquals(62.5, legacy.aGroundY);
        assertEquals(20, legacy.fallMaxDuration);
        assertEquals(20, legacy.fadeDuration);
    }

    @Test
    void syncPacketIsReadInStepWithItsWriter() {
        click(A);
        click(B);
        cut(63.5);
        // One half gets an extra blue texture, so the two pattern lists being read differ in
        // length.
        links().get(1).patternTextures.add(new class_2960(BLUE));
        List<PennantToolItem.Connection> sent = List.copyOf(links());
        class_3222 other = Game.server.join("Other");
        // Read as the client of a remote server reads it, with no integrated server of its own.
        Game.client.disconnect();
        // The first packet the other player received is replayed through the client handler. Every
        // field of both links must read back equal and in order, so any mismatch between writer
        // and reader fails here.
        ClientPlayNetworking.receive(Game.client, PennantNetwork.PACKET_SYNC_PENNANTS, other.receivedPackets.get(0).getValue());
        for (int i = 0; i < 2; i++) {
            PennantToolItem.Connection a = sent.get(i);
            PennantToolItem.Connection b = links().get(i);
            assertNotSame(a, b);
            assertEquals(List.of(a.id, a.start, a.end, a.createdTime, a.falling, a.ax, a.ay, a.az, a.bx, a.by, a.bz, a.aGroundY, a.bGroundY,
                    a.fallStartTime, a.fallMaxDuration, a.fadeDuration, a.patternTextures),
                    List.of(b.id, b.start, b.end, b.createdTime, b.falling, b.ax, b.ay, b.az, b.bx, b.by, b.bz, b.aGroundY, b.bGroundY,
                    b.fallStartTime, b.fallMaxDuration, b.fadeDuration, b.patternTextures));
        }
    }

    @Test
    void ropesDrawAsSaggingTubesWithFlagsOnceSettledAndFallingHalvesFade() {
        click(A);
        click(B);
        class_4597.class_4598 frame = Game.client.renderFrame(0);
        // A new rope draws 640 vertices in a single render layer. Vertex y is relative to the eye,
        // so the lowest point is near 64.475.
        assertEquals(640, frame.getVertices(class_1921.method_23577()).size());
        assertEquals(1, frame.getLayersUsed().size());
        double eye = Game.client.field_1724.method_33571().field_1351;
        assertEquals(64.475, eye + frame.getVertices(class_1921.method_23577()).stream().mapToDouble(v -> v.y()).min().orElseThrow(), 0.01);

        Map<String, class_2487> save = new HashMap<>();
        // The same links are reloaded with their creation time 3000 ms in the past. The rope has
        // then settled, its lowest point near 63.5, and flags appear: 7 blue and 6 red, 8 vertices
        // each.
        save.put("overworld/pennant_data", savedWithAge(3000));
        Game.start(save);
        frame = Game.client.renderFrame(0);
        eye = Game.client.field_1724.method_33571().field_1351;
        assertEquals(63.5, eye + frame.getVertices(class_1921.method_23577()).stream().mapToDouble(v -> v.y()).min().orElseThrow(), 0.05);
        assertEquals(7 * 8, frame.getVertices(class_1921.method_23576(new class_2960(BLUE))).size());
        assertEquals(6 * 8, frame.getVertices(class_1921.method_23576(new class_2960(RED))).size());

        // The restart gives a fresh world, so A's pole is set again before the cut.
        Game.world().method_8652(A, ModBlocks.SIGN_POLE.method_9564(), 3);
        cut(63.5);
        frame = Game.client.renderFrame(0);
        // Each falling half draws 640 vertices at full alpha, 255.
        assertEquals(2 * 640, frame.getVertices(class_1921.method_23583()).size());
        assertEquals(255, frame.getVertices(class_1921.method_23583()).get(0).alpha());
        assertEquals(2 * 8, frame.getVertices(class_1921.method_23580(new class_2960(RED))).size());
        // After 58 ticks the alpha is 127, about half. Eight more ticks and nothing is drawn at
        // all.
        for (int i = 0; i < 58; i++) {
            Game.server.tick();
        }
        frame = Game.client.renderFrame(0);
        assertEquals(127, frame.getVertices(class_1921.method_23583()).get(0).alpha());
        assertEquals(127, frame.getVertices(class_1921.method_23580(new class_2960(BLUE))).get(0).alpha());
        for (int i = 0; i < 8; i++) {
            Game.server.tick();
        }
        assertTrue(Game.client.renderFrame(0).getAllVertices().isEmpty());
    }

    /** The saved pennant data of this world with every link made ageMs ago. */
    private static class_2487 savedWithAge(long ageMs) {
        // Backdates every saved link's creation time and wraps the data under "data", the layout
        // the save map holds under "overworld/pennant_data".
        class_2487 data = storage().method_75(new class_2487());
        for (var element : data.method_10554("connections", 10)) {
            ((class_2487) element).method_10544("createdTime", System.currentTimeMillis() - ageMs);
        }
        class_2487 file = new class_2487();
        file.method_10566("data", data);
        return file;
    }
}
