/*
 * JUnit tests drive the mod's blocks through the Game helper. Each test starts a fresh server,
 * places blocks as a player looking along a yaw would, and right-clicks faces with an empty hand
 * or an item. It then reads back server block states, outline boxes, rendered vertices, played
 * sounds and entities. Facing on placement, toggled and cycling properties, outlines and the
 * timing of the LED blinking are checked case by case.
 */
package net.welvedex.lakesideblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.block.custom.StopSignBlock;
import net.welvedex.lakesideblocks.block.custom.ToggleBlock;
import net.welvedex.lakesideblocks.block.custom.TrimBlock;
import net.welvedex.lakesideblocks.block.panels.wood.DarkWoodPanelBlock;
import net.welvedex.lakesideblocks.block.util.TrimPart;
import net.welvedex.lakesideblocks.entity.SitEntity;
import net.welvedex.lakesideblocks.item.ModItems;
import net.welvedex.lakesideblocks.sound.ModSounds;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J6 to J13: the blocks, placed and used as the player does. */
class BlockTest {
    /**
     * Single-block tests work at this spot. Tests that place there more than once clear it first,
     * because Game.place needs an empty space.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * These yaws mean looking north and looking east. Blocks that face the player then end up
     * facing south and west respectively.
     */
    private static final float NORTH = 180f;
    private static final float EAST = 270f;

    /**
     * A new server for every test, so no block, entity, sound or player position carries over.
     */
    @BeforeEach
    void start() {
        Game.start();
    }

    private static class_2680 state() {
        return Game.world().method_8320(POS);
    }

    /**
     * Empty-hand right-click on the middle of the given face of POS. It returns the server state
     * afterwards so a property can be read straight off the call.
     */
    private static class_2680 useEmpty(class_2350 side) {
        Game.use(class_1799.field_8037, POS, side);
        return state();
    }

    /**
     * Shapes are queried with an empty context and reduced to their bounding box in block-local
     * coordinates, so a shape made of several parts compares as one box.
     */
    private static class_238 outline(class_2338 pos) {
        class_2680 state = Game.world().method_8320(pos);
        return state.method_26204().method_9530(state, Game.world(), pos, class_3726.absent()).method_1107();
    }

    /**
     * Sets the client world time, then renders one frame and returns every vertex drawn in it.
     */
    private static List<class_4597.class_4598.Vertex> leds(long time) {
        Game.client.field_1687.setTime(time);
        return Game.client.renderFrame(0).getAllVertices();
    }

    @Test
    void stopSignUseTogglesBlinkingAndTheRendererDrawsEightLeds() {
        // Both stop-sign variants must behave alike. POS is cleared on each pass so the second
        // sign goes into empty space.
        for (class_2248 sign : new class_2248[] {ModBlocks.STOP_SIGN, ModBlocks.STOP_SIGN_UCHANNEL}) {
            Game.world().method_8650(POS, false);
            Game.place(sign, POS, NORTH);
            // The first use turns blinking on, and at time 41 the frame has 32 vertices, eight
            // LEDs of four vertices each. A second use turns blinking off, and the same time then
            // draws nothing.
            assertTrue(useEmpty(class_2350.field_11035).method_11654(StopSignBlock.BLINKING));
            assertEquals(32, leds(41).size());
            assertFalse(useEmpty(class_2350.field_11035).method_11654(StopSignBlock.BLINKING));
            assertEquals(0, leds(41).size());
        }
    }

    @Test
    void ledsAreLitOnCycleTicksOneAndFourToSevenTurnedByFacing() {
        Game.place(ModBlocks.STOP_SIGN, POS, NORTH);
        useEmpty(class_2350.field_11035);
        StringBuilder lit = new StringBuilder();
        // Samples ticks 80 to 119. The expected string has lit frames at 81 and 84 to 87 and dark
        // ones for the other 32, matching tick 41 being lit 40 ticks earlier.
        for (long tick = 80; tick < 120; tick++) {
            lit.append(leds(tick).isEmpty() ? '.' : '#');
        }
        assertEquals(".#..####" + ".".repeat(32), lit.toString());
        // Facing south, all LED vertices share one z, rounded to thousandths, so they lie flat
        // across the sign. After re-placing the sign facing west, the shared coordinate is x
        // instead.
        assertEquals(1, leds(84).stream().map(v -> Math.round(v.z() * 1000)).distinct().count());
        Game.world().method_8650(POS, false);
        Game.place(ModBlocks.STOP_SIGN, POS, EAST);
        useEmpty(class_2350.field_11039);
        assertEquals(1, leds(84).stream().map(v -> Math.round(v.x() * 1000)).distinct().count());
    }

    @Test
    void chargingStationAndParkingMeterToggleFullAndTheirOutline() {
        for (class_2248 block : new class_2248[] {ModBlocks.EV_CHARGING_STATION, ModBlocks.PARKING_METER}) {
            Game.world().method_8650(POS, false);
            // A player looking north places these facing south. Before use the outline reaches
            // half a block below the block (minimum y -0.5). With FULL on, its top rises to 2.0,
            // and a second use clears FULL again.
            assertEquals(class_2350.field_11035, Game.place(block, POS, NORTH).method_11654(ToggleBlock.FACING));
            assertEquals(-0.5, outline(POS).field_1322, 1e-9);
            assertTrue(useEmpty(class_2350.field_11035).method_11654(ToggleBlock.FULL));
            assertEquals(2.0, outline(POS).field_1325, 1e-9);
            assertFalse(useEmpty(class_2350.field_11035).method_11654(ToggleBlock.FULL));
        }
    }

    @Test
    void trimPlacesOnTheClickedHalfCyclesOnUseAndFlipsWhenSneaking() {
        Game.client.movePlayer(0.5, 64, 3.5, NORTH, 0);
        Game.client.setStackInHand(class_1268.field_5808, new class_1799(ModBlocks.WHITE_TRIM));
        // The player stands south, looking north, and clicks at y 64.7, above the block's middle,
        // so the trim takes the top part and faces north.
        Game.client.interactBlock(class_1268.field_5808, new class_3965(new class_243(0.5, 64.7, 1.0), class_2350.field_11035, POS, false));
        assertEquals(TrimPart.TOP, state().method_11654(TrimBlock.TRIM_PART));
        assertEquals(class_2350.field_11043, state().method_11654(TrimBlock.field_11177));
        StringBuilder cycle = new StringBuilder();
        // Four empty-hand uses step TRIM_STATE through right, left and full, and back to base.
        for (int i = 0; i < 4; i++) {
            cycle.append(useEmpty(class_2350.field_11035).method_11654(TrimBlock.TRIM_STATE).method_15434()).append(' ');
        }
        assertEquals("right left full base ", cycle.toString());
        // A sneaking use flips the part from top to bottom rather than advancing the state.
        Game.client.setSneaking(true);
        assertEquals(TrimPart.BOTTOM, useEmpty(class_2350.field_11035).method_11654(TrimBlock.TRIM_PART));
        Game.client.setSneaking(false);

        // Game.place clicks the floor of the space, low in the block, so a trim placed that way
        // gets the bottom part.
        Game.place(ModBlocks.BLACK_TRIM, POS.method_10084(), NORTH);
        assertEquals(TrimPart.BOTTOM, Game.world().method_8320(POS.method_10084()).method_11654(TrimBlock.TRIM_PART));
    }

    @Test
    void trimOutlineFollowsStatePartAndFacing() {
        Game.place(ModBlocks.WHITE_TRIM, POS, NORTH);
        useEmpty(class_2350.field_11035);
        // In the base state, bottom part and facing north, the outline is a 3/16 (0.1875) strip
        // along the north edge that runs 3/16 past the east side.
        assertEquals(new class_238(0, 0, 0, 1.1875, 0.1875, 0.1875), outline(POS));
        String[] expected = {
                "Box[0.0, 0.0, 0.0] -> [1.1875, 0.1875, 0.1875]",
                "Box[0.8125, 0.0, 0.0] -> [1.0, 0.1875, 1.1875]",
                "Box[-0.1875, 0.0, 0.8125] -> [1.0, 0.1875, 1.0]",
                "Box[0.0, 0.0, -0.1875] -> [0.1875, 0.1875, 1.0]"};
        // Each facing turns that strip a quarter turn. East puts it on the east edge running past
        // the south side, south on the south edge past the west, and west on the west edge past
        // the north.
        class_2350[] facings = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
        for (int i = 0; i < 4; i++) {
            // The state is written directly, without a placement, so only the facing changes
            // between checks.
            Game.world().method_8652(POS, state().method_11657(TrimBlock.field_11177, facings[i]), 3);
            assertEquals(expected[i], outline(POS).toString());
        }
        // The top part raises the strip so that its lower y is 13/16 (0.8125).
        Game.world().method_8652(POS, state().method_11657(TrimBlock.TRIM_PART, TrimPart.TOP), 3);
        assertEquals(0.8125, outline(POS).field_1322, 1e-9);
    }

    @Test
    void panelCyclesLayersOnItsFrontFaceWithAnEmptyHandOnly() {
        Game.place(ModBlocks.DARK_WOOD_PANEL_BLOCK, POS, NORTH);
        // Unlike the street furniture, the panel faces the way the player looks.
        assertEquals(class_2350.field_11043, state().method_11654(DarkWoodPanelBlock.field_11177));
        // An empty-hand use on the south face adds a layer, and one layer gives a box a quarter
        // block deep against the north side.
        assertEquals(1, useEmpty(class_2350.field_11035).method_11654(DarkWoodPanelBlock.LAYERS));
        assertEquals(new class_238(0, 0, 0, 1, 1, 0.25), outline(POS));
        // Neither a use on the north face nor a use with an item in hand changes the layer count.
        assertEquals(1, useEmpty(class_2350.field_11043).method_11654(DarkWoodPanelBlock.LAYERS));
        Game.use(new class_1799(ModItems.RUBY), POS, class_2350.field_11035);
        assertEquals(1, state().method_11654(DarkWoodPanelBlock.LAYERS));
        // Six more uses reach 7, the top, and the next use wraps the count to 0.
        for (int i = 0; i < 6; i++) {
            useEmpty(class_2350.field_11035);
        }
        assertEquals(7, state().method_11654(DarkWoodPanelBlock.LAYERS));
        assertEquals(0, useEmpty(class_2350.field_11035).method_11654(DarkWoodPanelBlock.LAYERS));
    }

    @Test
    void panelPlacementTakesClampedLayersAndAHorizontalFacingFromTheItem() {
        // Each case gives layers, the facing name in the item's NBT, the expected layers and the
        // expected facing. 12 clamps to 7 and -3 clamps to 0. "east" is kept, while the vertical
        // "up" and the unknown "sideways" fall back to north.
        Object[][] cases = {{12, "east", 7, class_2350.field_11034}, {-3, "up", 0, class_2350.field_11043}, {4, "sideways", 4, class_2350.field_11043}};
        for (Object[] c : cases) {
            Game.world().method_8650(POS, false);
            class_1799 stack = new class_1799(ModBlocks.DARK_WOOD_PANEL_BLOCK);
            class_2487 nbt = new class_2487();
            nbt.putInt("layers", (int) c[0]);
            nbt.method_10582("facing", (String) c[1]);
            stack.setNbt(nbt);
            Game.client.movePlayer(0.5, 64, 3.5, NORTH, 0);
            Game.use(stack, POS, class_2350.field_11036);
            assertEquals(c[2], state().method_11654(DarkWoodPanelBlock.LAYERS));
            assertEquals(c[3], state().method_11654(DarkWoodPanelBlock.field_11177));
        }
    }

    @Test
    void payphoneMovesUpWhenThereIsRoomAndReachesOneBlockDown() {
        // A block stands above this spot, so the payphone placed here stays where it was put.
        class_2338 blocked = new class_2338(5, 64, 0);
        Game.world().method_8652(blocked.method_10084(), ModBlocks.RUBY_BLOCK.method_9564(), 3);
        Game.place(ModBlocks.PUBLIC_PAYPHONE, blocked, NORTH);
        assertTrue(Game.world().method_8320(blocked).method_27852(ModBlocks.PUBLIC_PAYPHONE));

        // With room above, the payphone moves up one block and leaves POS empty on both the server
        // and the client. Both shapes queried at its new spot span y -1 to 1, reaching back down
        // over POS.
        Game.place(ModBlocks.PUBLIC_PAYPHONE, POS, NORTH);
        assertTrue(state().method_26215());
        assertTrue(Game.client.field_1687.method_8320(POS).method_26215());
        class_2680 moved = Game.world().method_8320(POS.method_10084());
        assertTrue(moved.method_27852(ModBlocks.PUBLIC_PAYPHONE));
        assertEquals(new class_238(0, -1, 0, 1, 1, 1), outline(POS.method_10084()));
        assertEquals(new class_238(0, -1, 0, 1, 1, 1), moved.method_26204().method_9549(moved, Game.world(), POS.method_10084(), class_3726.absent()).method_1107());
    }

    @Test
    void payphonePlaysTheGhostMoneySoundOneTimeInFiftyLouderTheNearer() {
        // A second player joins far from POS. The recorded sound is still tied to the placing
        // player.
        Game.server.join("Far").method_5814(0.5, 66, 20.5);
        long seed = 0;
        // Finds the first seed whose first draw of nextInt(50) is 0 and seeds the world random
        // with it, so this placement lands on the one-in-fifty chance.
        while (class_5819.create(seed).method_43048(50) != 0) {
            seed++;
        }
        Game.world().method_8409().setSeed(seed);
        Game.place(ModBlocks.PUBLIC_PAYPHONE, POS, NORTH);
        List<class_1937.PlayedSound> sounds = Game.world().getSounds().stream().filter(s -> s.sound() == ModSounds.GHOSTMONEY_GOONER).toList();
        assertEquals(1, sounds.size());
        // The volume falls off as 1 - distance / 5. From the player to the moved payphone it is 3
        // across and 1.5 up, so sqrt(11.25) ≈ 3.354, giving a volume of about 0.329.
        assertEquals(1.0 - Math.sqrt(1.5 * 1.5 + 9) / 5.0, sounds.get(0).volume(), 1e-6);
        assertEquals(Game.player, sounds.get(0).player());

        // With seed + 1 the second payphone adds no sound, so the total stays at one.
        Game.world().method_8409().setSeed(seed + 1);
        Game.place(ModBlocks.PUBLIC_PAYPHONE, new class_2338(9, 64, 0), NORTH);
        assertEquals(1, Game.world().getSounds().stream().filter(s -> s.sound() == ModSounds.GHOSTMONEY_GOONER).count());
    }

    @Test
    void poleSignsFaceThePlayerWithAPlateOnTheFarSide() {
        for (class_2248 sign : new class_2248[] {ModBlocks.ALL_WAY_SIGN, ModBlocks.CONSTRUCTION_SIGN_LEFT_LANE_ENDING,
                ModBlocks.CONSTRUCTION_SIGN_RIGHT_LANE_ENDING, ModBlocks.CONSTRUCTION_SIGN_ROAD_WORK_AHEAD}) {
            Game.world().method_8650(POS, false);
            // Placed from the south, each sign has a 2-pixel plate along its north edge (z up to
            // 0.125), on the side away from the player. Placed from the west, the plate lies along
            // the east edge (x from 0.875).
            Game.place(sign, POS, NORTH);
            assertEquals(new class_238(0, 0, 0, 1, 1, 0.125), outline(POS));
            Game.world().method_8650(POS, false);
            Game.place(sign, POS, EAST);
            assertEquals(new class_238(0.875, 0, 0, 1, 1, 1), outline(POS));
        }
    }

    @Test
    void decorativeBlocksFaceThePlayerWithTheirOutlines() {
        class_2248[] blocks = {ModBlocks.GREEN_TRASH_CART, ModBlocks.USPS_MAILBOX, ModBlocks.SMALL_GREEN_ELECTRICAL_BOX, ModBlocks.WAVE_RACK,
                ModBlocks.TRAFFIC_CONE, ModBlocks.BIKE_RED, ModBlocks.TRAFFIC_BARRIER_ORANGE, ModBlocks.FIRE_HYDRANT_CHAIN,
                ModBlocks.TRASH_CAN_CIRCULAR_METAL, ModBlocks.NEWSPAPER_BOX_WP, ModBlocks.TRASH_DUMPSTER_BLUE,
                ModBlocks.CONSTRUCTION_SIGN_STAND, ModBlocks.SIGN_POLE, ModBlocks.GALVANIZED_UCHANNEL_POLE, ModBlocks.GRIDLINE_URBAN_BENCH};
        // Block i goes at x = 4i, so each block has its own clear spot, and each must face west
        // toward a player looking east.
        for (int i = 0; i < blocks.length; i++) {
            class_2338 pos = new class_2338(i * 4, 64, 0);
            assertEquals(class_2350.field_11039, Game.place(blocks[i], pos, EAST).method_11654(StopSignBlock.FACING));
        }
        // Index 0, the green trash cart, is a full cube. Index 10 (x 40), the blue dumpster, is
        // three blocks tall. Index 12 (x 48), the sign pole, is a centred 2-pixel post.
        assertEquals(new class_238(0, 0, 0, 1, 1, 1), outline(new class_2338(0, 64, 0)));
        assertEquals(new class_238(0, 0, 0, 1, 3, 1), outline(new class_2338(40, 64, 0)));
        assertEquals(new class_238(7 / 16.0, 0, 7 / 16.0, 9 / 16.0, 1, 9 / 16.0), outline(new class_2338(48, 64, 0)));
    }

    @Test
    void benchSeatsThePlayerOnASeatThatLeavesOnceEmpty() {
        Game.place(ModBlocks.NELSON_PLATFORM_BENCH, POS, NORTH);
        // After one server tick the ridden seat is still there. One tick after the player
        // dismounts, it is gone.
        useEmpty(class_2350.field_11035);
        SitEntity seat = assertInstanceOf(SitEntity.class, Game.player.getVehicle());
        assertEquals(new class_243(0.5, 64.5, 0.5), seat.method_19538());
        Game.server.tick();
        assertTrue(Game.world().getEntities().contains(seat));
        Game.player.stopRiding();
        Game.server.tick();
        assertFalse(Game.world().getEntities().contains(seat));
    }
}
