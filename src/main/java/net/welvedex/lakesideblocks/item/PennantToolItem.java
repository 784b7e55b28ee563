/*
 * Lets players link two block positions with a pennant string, keeping every link in one static
 * list. On the server, a click without method_5715 stores a first anchor per player UUID. A second
 * click on another position removes the link if the two are already joined; otherwise it adds a
 * new Connection if they are at most 50 blocks apart. The list is then mirrored into
 * PennantDataStorage and sent to every player through PennantNetwork. When world.field_9236 is
 * set, a method_5715 click on an anchor opens ClientGuiHandler's pattern screen, and
 * applyCutServerSide splits a link into two falling halves.
 */
package net.welvedex.lakesideblocks.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.welvedex.lakesideblocks.client.ClientGuiHandler;
import net.welvedex.lakesideblocks.data.PennantDataStorage;
import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.welvedex.lakesideblocks.sound.ModSounds;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

public class PennantToolItem extends class_1792 {
    /**
     * Stores each player's first anchor clicked, between the two clicks that make a connection,
     * under the player's UUID. No entry means no click is pending.
     */
    private final Map<UUID, class_2338> firstPositions = new HashMap<>();

    /**
     * Matches in either direction, so A-to-B and B-to-A count as the same link; returns the first
     * match, or null.
     */
    private Connection findExistingConnection(class_2338 pos1, class_2338 pos2) {
        for (Connection conn : connections) {
            if ((conn.start.equals(pos1) && conn.end.equals(pos2)) || (conn.start.equals(pos2) && conn.end.equals(pos1))) {
                return conn;
            }
        }
        return null;
    }

    /**
     * This is the master list. Every change copies the whole list into PennantDataStorage and
     * resends it to every player. In single player the client thread reads it while the server
     * thread changes it, so it copies on write and its iterators walk a snapshot.
     */
    public static List<Connection> connections = new CopyOnWriteArrayList<>();
    public List<class_2960> patternTextures = new ArrayList<>();

    public PennantToolItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * One message with one expiry time, held in static fields, so a new showMessage replaces any
     * earlier message for every caller.
     */
    public class MessageDisplay {
        private static String message = null;
        private static long expireTime = 0;

        public static void showMessage(String msg, long durationMillis) {
            message = msg;
            // Example: a duration of 3000 called at clock 10000 gives expireTime 13000.
            expireTime = System.currentTimeMillis() + durationMillis;
        }

        public static String getCurrentMessage() {
            if (message == null) return null;
            // The test is strictly greater, so at exactly expireTime the message still shows; once
            // past it, the message is cleared and later calls return null at the first check.
            if (System.currentTimeMillis() > expireTime) {
                message = null;
                return null;
            }
            return message;
        }
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_2338 pos = context.method_8037();

        // Without a player there is no UUID to key firstPositions by, so nothing is done.
        if (player == null) return class_1269.field_5811;

        // When world.field_9236 is set, the only possible action is opening the editor, for a
        // method_5715 click on an anchor; links are changed and broadcast only on the other path.
        if (world.field_9236){
            if (player.method_5715()) {
                Connection conn = findConnectionByAnchor(pos);
                if (conn != null) {
                    ClientGuiHandler.openPatternScreen(conn);
                    return class_1269.field_5812;
                }
                else {
                    return class_1269.field_5811;
                }
            }
            return class_1269.field_5811;
        }

        // With method_5715 true on this path nothing changes, and the method falls through to
        // return field_5812.
        if (!player.method_5715()){
            class_2338 firstPos = firstPositions.get(player.method_5667());

            if (firstPos != null) {
                // Clicking the first position again keeps it pending, so the player can still
                // choose a different second position.
                if (pos.equals(firstPos)) return class_1269.field_5812;


                Connection existing = null;

                // A second click on a pair that is already linked removes that link, so repeating
                // a click pair toggles it rather than adding a duplicate.
                for (Connection c : connections) {
                    if((c.start.equals(firstPos) && c.end.equals(pos)) || (c.start.equals(pos) && c.end.equals(firstPos))) {
                        existing = c;
                        break;
                    }
                }

                if (existing != null) {
                    connections.remove(existing);
                }
                else
                {
                    Connection savedConn = findExistingConnection(firstPos, pos);
                    if (savedConn != null) {
                        connections.add(savedConn);
                    } else {
                        // 50 * 50 = 2500 is compared with the result of method_10262, matching the
                        // 50 blocks in the message and the tooltip. A rejected link also drops the
                        // pending click, so the player starts over.
                        if (firstPos.method_10262(pos) > 50 * 50) {
                            player.method_7353(class_2561.method_30163("Connection too long. Max distance is 50 blocks."), true);
                            firstPositions.remove(player.method_5667());
                            return class_1269.field_5814;
                        }
                        connections.add(new Connection(firstPos, pos));

                        // The placement sound plays only for newly added links, through the
                        // clicking player; removing a link plays nothing.
                        if (player instanceof class_3222 serverPlayer) {
                            serverPlayer.method_17356(
                                    ModSounds.PENNANT_STRING_PLACE,
                                    class_3419.field_15248,
                                    0.8f,
                                    1.0f
                            );
                        }

                    }
                }
                // The pending click is cleared after both a removal and an addition. If
                // PennantDataStorage.get returns null, the change stays in connections and is
                // still sent to players, but is not copied into storage.
                firstPositions.remove(player.method_5667());
                PennantDataStorage storage = PennantDataStorage.get(world);
                if (storage != null) {
                    storage.connections.clear();
                    storage.connections.addAll(connections);
                    storage.method_80();
                }

                if (world instanceof class_3218 serverWorld) {
                    for (class_3222 p : serverWorld.method_18456()) {
                        PennantNetwork.sendPennantConnections(p);
                    }
                }
            }
            else {
                // Set first point
                firstPositions.put(player.method_5667(), pos);
            }
        }
            // On this side every path except the too-long case ends here, so a first click, a
            // finished link and a method_5715 click all return field_5812.
            return class_1269.field_5812;

    }

    /**
     * When several connections share an anchor, this returns the earliest in the list, so the
     * editor always opens that one for the clicked position.
     */
    private Connection findConnectionByAnchor(class_2338 anchorPos) {
        for (Connection conn : connections) {
            if (conn.start.equals(anchorPos) || conn.end.equals(anchorPos)) {
                return conn;
            }
        }
        return null;
    }

    /**
     * One string between two block positions. start, end and createdTime are fixed once built, so
     * changing a span means building a new Connection through withSpan or fallingClone. The
     * position and ground fields below stay zero until initFalling fills them.
     */
    public static class Connection {
        public final class_2338 start;
        public final class_2338 end;
        public final long createdTime;
        public final List<class_2960> patternTextures = new ArrayList<>();

        /**
         * Random per instance; applyCutServerSide removes by id, so clones with fresh ids are
         * never removed along with their original.
         */
        public UUID id = UUID.randomUUID();
        public boolean falling = false;
        public double ax, ay, az, bx, by, bz;
        public double aGroundY, bGroundY;
        public long fallStartTime = 0;
        public long fallMaxDuration = 50;
        public long fadeDuration = 20;

        public Connection(class_2338 start, class_2338 end) {
            this.start = start;
            this.end = end;
            this.createdTime = System.currentTimeMillis();
            // New connections start with two patterns, which is also the lowest count
            // removePatternSlot allows.
            patternTextures.add(new class_2960("lakesideblocks", "textures/block/flags/flag_red.png"));
            patternTextures.add(new class_2960("lakesideblocks", "textures/block/flags/flag_blue.png"));
        }

        public Connection(class_2338 start, class_2338 end, long createdTime, List<class_2960> loadedPatterns) {
            this.start = start;
            this.end = end;
            this.createdTime = createdTime;
            // Copies loadedPatterns into this connection's own list without checking the
            // two-to-six range that the slot methods keep.
            patternTextures.addAll(loadedPatterns);
        }

        public Connection withSpan(class_2338 newStart, class_2338 newEnd) {
            // The copied list gives each span its own patterns, so slot changes on one do not show
            // on the other.
            Connection c = new Connection(newStart, newEnd, this.createdTime, new ArrayList<>(this.patternTextures));
            c.id = UUID.randomUUID();
            return c;
        }

        public boolean addPatternSlot(class_2960 texture) {
            // Example: with 5 patterns this adds a sixth and returns true; with 6 it returns false
            // and leaves the list unchanged.
            if (patternTextures.size() >= 6) return false;
            patternTextures.add(texture);
            return true;
        }

        public boolean removePatternSlot() {
            // Only the last slot is dropped: 3 patterns become 2, and at 2 the method returns
            // false.
            if (patternTextures.size() <= 2) return false;
            patternTextures.remove(patternTextures.size() - 1);
            return true;
        }


        /**
         * Gives the same result as withSpan; falling and the position fields are not copied, so
         * they start false and zero.
         */
        public Connection fallingClone(class_2338 newStart, class_2338 newEnd) {
            Connection c = new Connection(newStart, newEnd, this.createdTime, new ArrayList<>(this.patternTextures));
            c.id = UUID.randomUUID();
            return c;
        }
    }


    private void playWoolSound(class_1937 world, class_2338 pos) {
        if (world.field_9236) {
            class_310.method_1551().field_1724.method_17356(
                    class_3417.field_15226,
                    class_3419.field_15245,
                    1.0f, 1.0f
            );
        }
    }

    /**
     * t runs from 0 at start to 1 at end; both blocks are turned into class_243 by method_24953
     * before the sag is added.
     */
    public static class_243 getPointOnPennant(Connection c, float t) {
        class_243 a = class_243.method_24953(c.start);
        class_243 b = class_243.method_24953(c.end);
        return sagPoint(a, b, t);
    }

    private static class_243 sagPoint(class_243 start, class_243 end, double t) {
        class_243 flat = start.method_35590(end, t);
        double length = start.method_1022(end);
        // Worked example: if method_1022 gives 20, sagAmount is 2 and at t = 0.5 sag is -4 * 2 *
        // 0.25 = -2, so the midpoint is 2 lower in y than the straight line. At t = 0 or 1 sag is
        // 0, so the ends stay on the anchors.
        double sagAmount = 0.10 * length;
        double sag = -4 * sagAmount * t * (1 - t);
        return new class_243(flat.field_1352, flat.field_1351 + sag, flat.field_1350);
    }
    private class_243 interpolateSag(class_243 start, class_243 end, double t) {
        // linear interpolation
        class_243 lerp = start.method_35590(end, t);

        // sine sag: max depth at t = 0.5
        double sagAmount = 0.3; // tweak for larger/smaller string droop
        // At t = 0.25 this is about 0.21, and at the ends it is 0; unlike sagPoint, the depth does
        // not grow with span length.
        double heightOffset = Math.sin(Math.PI * t) * sagAmount;

        return lerp.method_1023(0, heightOffset, 0);
    }



    // Start a short falling + fade animation for the two resulting spans from a cut.
    public static void applyCutServerSide(class_3218 world, Connection original, float tCut) {
        // Both checks return before anything changes, so a cut is never applied without storage to
        // save it.
        if (original == null) return;
        PennantDataStorage storage = PennantDataStorage.get(world);
        if (storage == null) return;

        class_243 cutPoint = getPointOnPennant(original, tCut);
        // This block becomes the shared inner end of both halves: the left span ends on it and the
        // right span starts on it.
        class_2338 cutBlock = class_2338.method_49638(cutPoint);

        Connection left = original.fallingClone(original.start, cutBlock);
        Connection right = original.fallingClone(cutBlock, original.end);

        // Both halves get one start time from world.method_8510(), so their animations run in
        // step.
        long now = world.method_8510();

        initFalling(world, left, left.start, cutBlock, cutPoint);
        initFalling(world, right, cutBlock, right.end, cutPoint);

        left.fallStartTime = now;
        right.fallStartTime = now;

        // Removal matches on id; the halves carry fresh ids, so they are not removed together with
        // the original.
        connections.removeIf(c -> c.id.equals(original.id));
        connections.add(left);
        connections.add(right);

        // Storage is refilled only after the swap, so the saved list holds the two halves and not
        // the original.
        storage.connections.clear();
        storage.connections.addAll(connections);
        storage.method_80();

        for (class_3222 p : world.method_18456()) {
            PennantNetwork.sendPennantConnections(p);
        }

        // The sound and the particles use cutPoint itself, not cutBlock, so they appear at the
        // point on the sagging string.
        world.method_43128(null, cutPoint.field_1352, cutPoint.field_1351, cutPoint.field_1350,
                class_3417.field_14975, class_3419.field_15248, 0.9f, 1.0f);
        world.method_14199(class_2398.field_11203, cutPoint.field_1352, cutPoint.field_1351, cutPoint.field_1350, 10, 0.08, 0.08, 0.08, 0.02);
    }

    /**
     * Records both ends as doubles. An end whose block equals the block of cutPoint is replaced by
     * cutPoint itself, so the halves hang from the exact cut spot rather than the point
     * method_24953 gives for that block.
     */
    private static void initFalling(class_3218 world, Connection c, class_2338 a, class_2338 b, class_243 cutPoint) {
        c.falling = true;

        class_243 A = class_243.method_24953(a);
        class_243 B = class_243.method_24953(b);

        if (a.equals(class_2338.method_49638(cutPoint))) A = cutPoint;
        if (b.equals(class_2338.method_49638(cutPoint))) B = cutPoint;

        c.ax = A.field_1352; c.ay = A.field_1351; c.az = A.field_1350;
        c.bx = B.field_1352; c.by = B.field_1351; c.bz = B.field_1350;

        // Each end gets its own ground height, found by scanning down from that end.
        c.aGroundY = findGroundY(world, A);
        c.bGroundY = findGroundY(world, B);

        // Snappy timings
        c.fallMaxDuration = 50;  // give them a chance to fall
        c.fadeDuration = 20;     // Fade out over 20 ticks
    }

    private static double findGroundY(class_3218 world, class_243 pos) {
        class_2338.class_2339 m = new class_2338.class_2339(class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1351), class_3532.method_15357(pos.field_1350));
        int minY = world.method_31607();
        // Scans from pos down to world.method_31607(); if the first block where method_26215 is
        // false sits at y = 64, the method returns 65.01. If no such block exists down to minY, it
        // returns minY + 1.0.
        for (int y = m.method_10264(); y >= minY; y--) {
            m.method_33098(y);
            if (!world.method_8320(m).method_26215()) return y + 1.01;
        }
        return minY + 1.0;
    }

    /**
     * Linear scan of the shared list; returns null when no connection has the id, as happens after
     * a cut has replaced the original.
     */
    public static Connection getById(UUID id) {
        for (Connection c : connections) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The 6 and 50 in these lines restate the limits in addPatternSlot and the distance check,
        // so changing a limit means changing this text too.
        tooltip.add(class_2561.method_43470("Right-click to place pennants").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Sneak (Crouch) to edit flag pattern").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("Supports up to 6 unique flag designs").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470("Maximum length: 50 blocks").method_27692(class_124.field_1061));
    }
}
