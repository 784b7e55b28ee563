/*
 * Turns a use of this item into a pennant cut. Where world.field_9236 is true, it casts a ray from
 * user.method_5836 along the normalized look vector. It splits each non-falling connection in
 * PennantToolItem.connections into 96 chords and keeps the chord point nearest the ray, provided
 * it lies within 0.3 blocks. The connection id and its curve parameter tCut then go through
 * PennantNetwork.sendCutPennant to a server receiver, which rechecks the connection and the
 * player's distance before cutting.
 */
package net.welvedex.lakesideblocks.item;

import java.util.List;

import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class ScissorsItem extends class_1792 {
    public ScissorsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Where field_9236 is false the use returns at once. Hit testing and the send run only on
        // the other side, since sendCutPennant goes through ClientPlayNetworking.
        if (!world.field_9236) {
            return class_1271.method_22430(user.method_5998(hand));
        }

        float tickDelta = class_310.method_1551().method_1488();
        class_243 origin = user.method_5836(tickDelta);
        // Normalized because closestRaySegment takes |D|^2 as 1; otherwise u and v would come out
        // scaled wrongly.
        class_243 dir = user.method_5828(tickDelta).method_1029();
        double maxDist = 6.0;
        double hitRadius = 0.3; // generous cutting radius

        CutTarget best = findBestHit(origin, dir, maxDist, hitRadius);
        if (best != null) {
            // Send precise cut position to the server
            PennantNetwork.sendCutPennant(best.conn.id, best.tCut);

            // Small feedback: sound and cooldown
            user.method_5783(class_3417.field_14975, 0.8f, 1.2f);
            user.method_7357().method_7906(this, 6);
            return class_1271.method_22427(user.method_5998(hand));
        }
        return class_1271.method_22430(user.method_5998(hand));
    }

    private static class CutTarget {
        PennantToolItem.Connection conn; float tCut; double distSq;
    }


    /**
     * Chord i spans t = i/96 to (i+1)/96, so a hit at v = 0.5 on chord 10 gives tCut = 10.5/96 ≈
     * 0.109. A hit counts only with distSq at most 0.09, and a later hit replaces the best only
     * when strictly closer, so ties keep the earliest connection and chord.
     */
    private CutTarget findBestHit(class_243 origin, class_243 dir, double maxDist, double hitRadius) {
        CutTarget best = null;
        double threshSq = hitRadius * hitRadius;
        List<PennantToolItem.Connection> snapshot = List.copyOf(PennantToolItem.connections);
        final int SAMPLES = 96;
        for (PennantToolItem.Connection c : snapshot) {
            if (c.falling) continue; // don't cut anything that's already falling
            // Sample along the curve to approximate nearest segment to the ray
            class_243 prev = PennantToolItem.getPointOnPennant(c, 0f);
            for (int i = 0; i < SAMPLES; i++) {
                float t1 = (i + 1) / (float) SAMPLES;
                class_243 next = PennantToolItem.getPointOnPennant(c, t1);
                ClosestResult cr = closestRaySegment(origin, dir, maxDist, prev, next);
                // Null marks a near-zero-length chord; prev still advances so the next chord
                // starts at the right sample.
                if (cr == null) { prev = next; continue; }
                if (cr.distSq <= threshSq) {
                    float tCut = (i + (float) cr.v) / SAMPLES;
                    if (best == null || cr.distSq < best.distSq) {
                        best = new CutTarget();
                        best.conn = c; best.tCut = tCut; best.distSq = cr.distSq;
                    }
                }
                prev = next;
            }
        }
        return best;
    }

    private static class ClosestResult { double u; double v; double distSq; }

    /**
     * Finds the closest points between the ray O + uD (0 ≤ u ≤ maxDist) and the segment P0 + vS (0
     * ≤ v ≤ 1). With r = O - P0, setting both derivatives of |r + uD - vS|^2 to zero gives u = (be
     * - cd)/denom and v = (ae - bc)/denom. Example: O at origin, D = (1,0,0), P0 = (2,1,-1), P1 =
     * (2,1,1) give b = 0, c = -2, e = 2, d = 4, so u = 2, v = 0.5, distSq = 1.
     */
    @Nullable
    private ClosestResult closestRaySegment(class_243 O, class_243 D, double maxDist, class_243 P0, class_243 P1) {
        // Based on standard closest-points between segment and line; adapted to ray constraint
        class_243 S = P1.method_1020(P0);
        double sLenSq = S.method_1027();
        // A squared length under 1e-8 would make d nearly zero in the divisions below.
        if (sLenSq < 1e-8) return null;
        double a = 1.0; // |D|^2 (D is normalized)
        double b = D.method_1026(S);
        class_243 r = O.method_1020(P0);
        double c = r.method_1026(D);
        double e = r.method_1026(S);
        double d = sLenSq;
        double denom = a * d - b * b;
        double u, v;
        if (denom > 1e-8) {
            u = (b * e - c * d) / denom;
            v = (a * e - b * c) / denom;
        } else {
            // Parallel, choose u=0 and project O onto S
            u = 0.0; v = e / d;
        }
        // Clamp to ray and segment domains
        u = clamp(u, 0.0, maxDist);
        v = clamp(v, 0.0, 1.0);
        // Recompute with clamps for better stability
        class_243 C0 = O.method_1019(D.method_1021(u));
        class_243 C1 = P0.method_1019(S.method_1021(v));
        // Clamping one parameter leaves the other unoptimized. A clamped u fixes the ray point and
        // v is re-projected onto the segment; then an end-of-segment v fixes that endpoint and u
        // is re-projected onto the ray.
        if (u == 0.0 || u == maxDist) {
            // Re-optimize v given fixed u
            class_243 T = O.method_1019(D.method_1021(u)).method_1020(P0);
            double v2 = clamp(T.method_1026(S) / sLenSq, 0.0, 1.0);
            C0 = O.method_1019(D.method_1021(u));
            C1 = P0.method_1019(S.method_1021(v2));
            v = v2;
        }
        if (v == 0.0 || v == 1.0) {
            // Re-optimize u given fixed v
            class_243 Q = v == 0.0 ? P0 : P1;
            double u2 = clamp(Q.method_1020(O).method_1026(D), 0.0, maxDist);
            C0 = O.method_1019(D.method_1021(u2));
            C1 = Q;
            u = u2;
        }
        double distSq = C0.method_1025(C1);
        ClosestResult res = new ClosestResult();
        res.u = u; res.v = v; res.distSq = distSq;
        return res;
    }

    private static double clamp(double x, double lo, double hi) {
        return x < lo ? lo : (x > hi ? hi : x);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Aim at a pennant rope and use to cut.").method_27692(class_124.field_1080));
    }
}
