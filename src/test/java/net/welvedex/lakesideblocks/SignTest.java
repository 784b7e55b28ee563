/*
 * Drives the street sign and top street sign editors end to end. Each test starts Game again and
 * places a sign, and most open its editor by using the block with field_8037. They feed the screen
 * chars, keys, clicks and scrolls, then check the text on the server and client block entities,
 * the drawn frame and the size state. Screen state is read back by rendering into a class_332 and
 * listing the drawn strings. Index 1 is the text field, and strings of two to four lowercase
 * letters count as suffix rows. Other tests cover who may set the text, the size bounds, cancel
 * versus escape, and loading NBT.
 */
package net.welvedex.lakesideblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.block.custom.StreetSignBlock;
import net.welvedex.lakesideblocks.block.custom.TopStreetSignBlock;
import net.welvedex.lakesideblocks.block.entity.StreetSignBlockEntity;
import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreen;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreen;
import net.welvedex.lakesideblocks.network.ModNetworkingPackets;
import net.welvedex.lakesideblocks.network.SignTextUpdatePacket;
import net.welvedex.lakesideblocks.network.TopSignTextUpdatePacket;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J4 and J5: the street sign and top street sign editors, their text, size and rendering. */
class SignTest {
    /**
     * Default sign position; tests that need signs of their own use x 3, 4 or 5 on the same row.
     */
    private static final class_2338 POS = new class_2338(2, 64, 2);
    // The screen is 427 x 240: the text field is at (113, 110), the arrow at (313, 110), the list
    // rows from y 130, Done at (113, 140) and Cancel at (215, 140).
    private static final int ROW_X = 320;

    /**
     * Runs before every test rather than once for the class.
     */
    @BeforeEach
    void start() {
        Game.start();
    }

    /**
     * Places the block at yaw 180, uses it with field_8037 on face field_11035 and returns the
     * screen the client then shows; the first test checks that this face becomes the block's
     * facing.
     */
    private static class_437 open(net.minecraft.class_2248 block, class_2338 pos) {
        Game.place(block, pos, 180f);
        Game.use(class_1799.field_8037, pos, class_2350.field_11035);
        return Game.client.currentScreen;
    }

    /**
     * Sends one char event per character with modifier 0, in typing order.
     */
    private static void type(class_437 screen, String text) {
        for (char c : text.toCharArray()) {
            screen.method_25400(c, 0);
        }
    }

    private static void click(class_437 screen, double x, double y) {
        screen.method_25402(x, y, 0);
    }

    /**
     * Renders with the mouse at (ROW_X, 0) and returns the strings in draw order; the dropdown
     * test calls this repeatedly to let the list open or close between checks.
     */
    private static List<String> render(class_437 screen) {
        class_332 context = new class_332(Game.client);
        screen.method_25394(context, ROW_X, 0, 0);
        return context.getTexts().stream().map(class_327.DrawnText::text).toList();
    }

    private static String fieldText(class_437 screen) {
        // Relies on the field's text being the second string drawn.
        return render(screen).get(1);
    }

    private static long rows(class_437 screen) {
        // Right after the dropdown opens this counts 3; once it has closed it counts 0.
        return render(screen).stream().filter(t -> t.matches("[a-z]{2,4}")).count();
    }

    private static List<String> frameTexts() {
        // Renders a whole client frame, so the texts come from the sign renderers in the world,
        // not from a screen.
        return Game.client.renderFrame(0).getTexts().stream().map(class_327.DrawnText::text).toList();
    }

    @Test
    void streetSignEditorSetsTheServerTextAndTheClientDrawsIt() {
        class_437 screen = open(ModBlocks.STREET_SIGN_BASE, POS);
        assertEquals(class_2350.field_11035, Game.world().method_8320(POS).method_11654(StreetSignBlock.field_11177));
        assertInstanceOf(StreetSignScreen.class, screen);
        type(screen, "Maple");
        // (320, 115) falls on the arrow at (313, 110) and opens the list; rows start at y 130 and
        // are 18 apart, so 130 + 18 + 5 hits the second row, st, and 130 + 5 the first, rd.
        click(screen, 320, 115);
        assertTrue(render(screen).contains("rd"));
        click(screen, ROW_X, 130 + 18 + 5);
        // (120, 145) lies inside Done at (113, 140).
        click(screen, 120, 145);

        // Done closes the screen and clears field_7512, and the server entity holds the name and
        // suffix joined by one space.
        assertNull(Game.client.currentScreen);
        assertNull(Game.player.field_7512);
        StreetSignBlockEntity sign = (StreetSignBlockEntity) Game.world().method_8321(POS);
        assertEquals("Maple st", sign.getSignText());
        // Eight characters keep the size at BASE, below the 11-character bound checked in a later
        // test.
        assertEquals(StreetSignBlock.SignSize.BASE, Game.world().method_8320(POS).method_11654(StreetSignBlock.SIZE));
        assertEquals("Maple st", ((StreetSignBlockEntity) Game.client.field_1687.method_8321(POS)).getSignText());
        // The frame holds the name and the upper-cased suffix twice each, so "Maple st" draws
        // Maple, ST, Maple, ST.
        assertEquals(List.of("Maple", "ST", "Maple", "ST"), frameTexts());
        List<class_327.DrawnText> drawn = Game.client.renderFrame(0).getTexts();
        // The suffix is drawn at exactly 0.6 times the name's scale.
        assertEquals(drawn.get(0).scale() * 0.6f, drawn.get(1).scale(), 1e-6);

        // Writing with method_38244 and reading into a new entity with method_11014 must keep the
        // text.
        StreetSignBlockEntity loaded = new StreetSignBlockEntity(POS, sign.method_11010());
        loaded.method_11014(sign.method_38244());
        assertEquals("Maple st", loaded.getSignText());
    }

    @Test
    void topStreetSignTextReachesEveryPlayerAndItsOutlineSitsLower() {
        // A second player joins first so the test can check the update also reaches a player who
        // did not edit.
        class_3222 other = Game.server.join("Other");
        class_437 screen = open(ModBlocks.TOP_STREET_SIGN_BASE, POS);
        assertInstanceOf(TopStreetSignScreen.class, screen);
        type(screen, "Main");
        // Key 257 alone submits the top sign editor, with no Done click.
        screen.method_25404(257, 0, 0);

        assertNull(Game.player.field_7512);
        assertEquals("Main", ((TopStreetSignBlockEntity) Game.world().method_8321(POS)).getSignText());
        assertEquals("Main", ((TopStreetSignBlockEntity) Game.client.field_1687.method_8321(POS)).getSignText());
        // The top sign draws the name twice and no suffix.
        assertEquals(List.of("Main", "Main"), frameTexts());
        // Takes the last top sign packet the other player got; its buffer holds the position, then
        // the text read with a 32767 limit.
        class_2540 sent = other.receivedPackets.stream().filter(p -> p.getKey().equals(ModNetworkingPackets.TOP_SIGN_TEXT_UPDATE_ID))
                .reduce((a, b) -> b).orElseThrow().getValue();
        assertEquals(POS, sent.method_10811());
        assertEquals("Main", sent.method_10800(32767));
        // The outline value read here must be -0.59375, that is -19/32, within 1e-9.
        assertEquals(-0.59375, ModBlocks.TOP_STREET_SIGN_BASE.method_9530(Game.world().method_8320(POS), Game.world(), POS,
                class_3726.absent()).method_1107().field_1322, 1e-9);
    }

    @Test
    void signTextIsTakenOnlyFromThePlayerEditingThatSignWithinReach() {
        // Three updates must be ignored: sends for signs the player is not editing (beside, and
        // the top sign above POS), and a raw packet from another player for the open sign.
        class_2338 beside = new class_2338(3, 64, 2);
        Game.place(ModBlocks.STREET_SIGN_BASE, beside, 180f);
        Game.place(ModBlocks.TOP_STREET_SIGN_BASE, POS.method_10084(), 180f);
        class_437 screen = open(ModBlocks.STREET_SIGN_BASE, POS);
        SignTextUpdatePacket.send(beside, "Oak");
        TopSignTextUpdatePacket.send(POS.method_10084(), "Oak");
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(POS);
        buf.method_10814("Oak");
        ServerPlayNetworking.receive(Game.server.join("Other"), ModNetworkingPackets.SIGN_TEXT_UPDATE_ID, buf);
        // The editor then moves about nine blocks off along z before pressing Done, so even the
        // update for the open sign comes from out of reach.
        Game.client.movePlayer(2.5, 64, 11.5, 180f, 0);
        type(screen, "Oak");
        click(screen, 120, 145);

        // All three signs keep the empty text they start with.
        assertEquals("", ((StreetSignBlockEntity) Game.world().method_8321(beside)).getSignText());
        assertEquals("", ((TopStreetSignBlockEntity) Game.world().method_8321(POS.method_10084())).getSignText());
        assertEquals("", ((StreetSignBlockEntity) Game.world().method_8321(POS)).getSignText());
    }

    @Test
    void sizeFollowsTheTextLengthAtEachBound() {
        Game.place(ModBlocks.STREET_SIGN_BASE, POS, 0);
        class_2338 top = POS.method_10084();
        Game.place(ModBlocks.TOP_STREET_SIGN_BASE, top, 0);
        // Lengths sit on both sides of each bound: up to 10 is base, 11 to 15 medium, 16 to 21
        // large, 22 and over xl; both sign kinds must agree.
        String[] sizes = {"base", "medium", "medium", "large", "large", "xl"};
        int[] lengths = {10, 11, 15, 16, 21, 22};
        for (int i = 0; i < lengths.length; i++) {
            String text = "x".repeat(lengths[i]);
            ((StreetSignBlockEntity) Game.world().method_8321(POS)).setSignText(text);
            ((TopStreetSignBlockEntity) Game.world().method_8321(top)).setSignText(text);
            // Setting the text on the entity alone, with no screen, must update the block's SIZE
            // state.
            assertEquals(sizes[i], Game.world().method_8320(POS).method_11654(StreetSignBlock.SIZE).method_15434());
            assertEquals(sizes[i], Game.world().method_8320(top).method_11654(TopStreetSignBlock.SIZE).method_15434());
        }
    }

    @Test
    void suffixReplacesAnyKnownSuffixAndTheTextStopsAt35() {
        class_437 screen = open(ModBlocks.STREET_SIGN_BASE, new class_2338(3, 64, 2));
        type(screen, "Oak rd");
        // Picking st while the text ends in rd replaces rd, giving "Oak st" rather than "Oak rd
        // st".
        click(screen, 320, 115);
        click(screen, ROW_X, 130 + 18 + 5);
        assertEquals("Oak st", fieldText(screen));
        // (300, 115) is on the text field left of the arrow; the three key 259 presses drop " st",
        // leaving Oak for " Cave" to follow.
        click(screen, 300, 115);
        screen.method_25404(259, 0, 0);
        screen.method_25404(259, 0, 0);
        screen.method_25404(259, 0, 0);
        type(screen, " Cave");
        click(screen, 320, 115);
        click(screen, ROW_X, 130 + 5);
        assertEquals("Oak Cave rd", fieldText(screen));
        click(screen, 300, 115);
        // "Oak Cave rd" is 11 characters, so only 24 of the 40 y's fit under the 35 limit.
        type(screen, "y".repeat(40));
        assertEquals(35, fieldText(screen).length());
        click(screen, 320, 115);
        // Picking a suffix once the text is already 35 characters leaves it unchanged.
        click(screen, ROW_X, 130 + 18 * 4 + 5);
        assertEquals("Oak Cave rdyyyyyyyyyyyyyyyyyyyyyyyy", fieldText(screen));
    }

    @Test
    void dropdownOpensAnimatesScrollsWithinItsBoundsAndClosesOnAClickOutside() {
        class_437 screen = open(ModBlocks.STREET_SIGN_BASE, new class_2338(4, 64, 2));
        click(screen, 320, 115);
        // Just after opening, only three rows are drawn; after 20 renders at least these eight
        // suffixes are visible.
        assertEquals(3, rows(screen));
        for (int i = 0; i < 20; i++) {
            render(screen);
        }
        assertTrue(render(screen).containsAll(List.of("rd", "st", "nd", "th", "ave", "blvd", "dr", "ct")));
        // Scrolling down 25 steps reaches the end of the list and stops there; the first visible
        // row is then expy, so clicking it puts " expy" in the empty field.
        for (int i = 0; i < 25; i++) {
            screen.method_25401(ROW_X, 140, -1);
        }
        click(screen, ROW_X, 130 + 5);
        assertEquals(" expy", fieldText(screen));
        click(screen, 320, 115);
        // Scrolling back up 25 steps stops at the start, where the first row is rd again.
        for (int i = 0; i < 25; i++) {
            screen.method_25401(ROW_X, 140, 1);
        }
        click(screen, ROW_X, 130 + 5);
        assertEquals(" rd", fieldText(screen));
        click(screen, 320, 115);
        // A click at (10, 10), outside the list, closes it, so the next click where the first row
        // was changes nothing.
        click(screen, 10, 10);
        click(screen, ROW_X, 130 + 5);
        assertEquals(" rd", fieldText(screen));
        click(screen, 320, 115);
        for (int i = 0; i < 20; i++) {
            render(screen);
        }
        // A second click on the arrow after the list has opened closes it; once the closing
        // renders finish no rows are drawn.
        click(screen, 320, 115);
        for (int i = 0; i < 20; i++) {
            render(screen);
        }
        assertEquals(0, rows(screen));
    }

    @Test
    void cancelKeepsTheTypedTextForTheNextOpeningAndEscapeDoesNot() {
        class_2338 pos = new class_2338(5, 64, 2);
        class_437 screen = open(ModBlocks.STREET_SIGN_BASE, pos);
        type(screen, "Elm");
        // (220, 145) lies inside Cancel at (215, 140); the screen closes and the typed Elm
        // reappears when this sign is next opened.
        click(screen, 220, 145);
        assertNull(Game.client.currentScreen);
        Game.use(class_1799.field_8037, pos, class_2350.field_11035);
        screen = Game.client.currentScreen;
        assertEquals("Elm", fieldText(screen));
        type(screen, "wood");
        // Key 256 closes the screen too, but drops what was typed since (wood), so the field
        // reopens as Elm and the server text stays empty.
        screen.method_25404(256, 0, 0);
        assertNull(Game.client.currentScreen);
        Game.use(class_1799.field_8037, pos, class_2350.field_11035);
        assertEquals("Elm", fieldText(Game.client.currentScreen));
        assertEquals("", ((StreetSignBlockEntity) Game.world().method_8321(pos)).getSignText());
    }

    @Test
    void nbtWithoutSignTextKeepsTheTextItHad() {
        Game.place(ModBlocks.STREET_SIGN_BASE, POS, 0);
        Game.place(ModBlocks.TOP_STREET_SIGN_BASE, POS.method_10084(), 0);
        StreetSignBlockEntity street = (StreetSignBlockEntity) Game.world().method_8321(POS);
        TopStreetSignBlockEntity top = (TopStreetSignBlockEntity) Game.world().method_8321(POS.method_10084());
        street.setSignText("Pine");
        top.setSignText("Pine");
        class_2487 nbt = new class_2487();
        // SignText stored as an int instead of a string must leave each entity's text as it was,
        // not clear it.
        nbt.putInt("SignText", 3);
        street.method_11014(nbt);
        top.method_11014(nbt);
        assertEquals("Pine", street.getSignText());
        assertEquals("Pine", top.getSignText());
    }
}
