/*
 * Each frame after entities are drawn, renders every entry of PennantToolItem.connections as a
 * dark string made of 20 short square tubes. A connection that is not falling hangs between its
 * two block centres and springs into its sag over 2.5 seconds of wall-clock time. A falling one
 * moves its ends from their start heights toward their ground heights over fallMaxDuration world
 * ticks, then fades out over 16 more. Every tube vertex must be relative to the camera:
 * drawSquareTubeBetweenPoints subtracts the camera position itself, while
 * drawSquareTubeBetweenPointsAlpha expects its caller to have done so.
 */
package net.welvedex.lakesideblocks.entity.client;

import java.util.List;

import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Reads connection state but never changes it; all geometry is rebuilt from that state on every
 * call.
 */
public class PennantStringRenderer implements WorldRenderEvents.AfterEntities {
    private final class_310 client = class_310.method_1551();

    /**
     * Takes the matrix stack and consumers from the render context; the cast requires the
     * context's consumer provider to be that immediate type, or this throws.
     */
    @Override
    public void afterEntities(WorldRenderContext context) {
        class_4587 matrices = context.matrixStack();
        class_4597.class_4598 vertexConsumers =
                (class_4597.class_4598) context.consumers();

        // Iterates over a copy, so changes other code makes to the shared list during this loop
        // cannot disturb it.
        List<PennantToolItem.Connection> snapshot = List.copyOf(PennantToolItem.connections);
        for (PennantToolItem.Connection connection : snapshot) {
            class_2338 start = connection.start;
            class_2338 end = connection.end;
            // Settled strings are timed in milliseconds since createdTime, while falling ones
            // below use world ticks since fallStartTime.
            if (!connection.falling) {
                long ageMs = System.currentTimeMillis() - connection.createdTime;
                drawSaggingCurve(start, end, matrices, vertexConsumers, 20, ageMs);
                continue;
            }

            // falling animation line(square tube)
            long worldTime = context.world().method_8510();
            // Clamped at zero so a fallStartTime ahead of the world time draws the string at its
            // starting height, not past it.
            long age = Math.max(0L, worldTime - connection.fallStartTime);
            // A fallMaxDuration of zero or less skips the motion and puts the string straight at
            // its end state. Example: duration 40 and age 10 give tFall 0.25.
            float tFall = connection.fallMaxDuration > 0 ? Math.min(1.0f, (float) age / connection.fallMaxDuration) : 1.0f;
            // The fade starts once the fall is over and takes 16 ticks. Example: fallMaxDuration
            // 50 and age 54 give alpha 0.75.
            float tFade = Math.min(1.0f, Math.max(0.0f, (float) (age - connection.fallMaxDuration) / 16.0f)); // fade in 16 ticks
            float alpha = 1.0f - tFade;
            // A fully faded string queues no geometry at all.
            if (alpha <= 0.0f) {
                continue;
            }

            // smoothstep easing
            float ease = tFall * tFall * (3.0f - 2.0f * tFall);
            // As ease goes from 0 to 1, each end's height moves from ay to aGroundY (and by to
            // bGroundY); the x and z values stay fixed.
            class_243 vecA = new class_243(connection.ax, class_3532.method_16436(ease, connection.ay, connection.aGroundY), connection.az);
            class_243 vecB = new class_243(connection.bx, class_3532.method_16436(ease, connection.by, connection.bGroundY), connection.bz);

            // small sag to keep visual similarity with curve
            double span = vecA.method_1022(vecB);
            // The sag shrinks to nothing as the fall ends. Example: span 10 at ease 0 gives 0.8,
            // so the midpoint sits 0.8 below the straight line; at ease 0.5 it sits 0.4 below.
            double sagAmount = 0.08 * span * (1.0 - ease);

            // Segment t2 of one step equals t1 of the next, so the tubes meet end to end without
            // gaps.
            int segments = 20;
            for (int i = 0; i < segments; i++) {
                double t1 = (double) i / segments;
                double t2 = (double) (i + 1) / segments;
                class_243 p1 = sagLerp(vecA, vecB, t1, sagAmount);
                class_243 p2 = sagLerp(vecA, vecB, t2, sagAmount);
                // Both points are made camera-relative here because the alpha tube routine uses
                // its arguments as given.
                drawSquareTubeBetweenPointsAlpha(p1.method_1020(class_310.method_1551().field_1773.method_19418().method_19326()),
                        p2.method_1020(class_310.method_1551().field_1773.method_19418().method_19326()), alpha, matrices, vertexConsumers);
            }
        }
        vertexConsumers.method_22993();
    }

    /**
     * Returns the point at fraction t on the straight line, lowered by a parabola that is zero at
     * both ends and equals sagAmount at t 0.5. Example: sagAmount 0.8 and t 0.25 give a drop of 4
     * × 0.8 × 0.25 × 0.75 = 0.6.
     */
    private class_243 sagLerp(class_243 start, class_243 end, double t, double sagAmount) {
        class_243 flat = start.method_35590(end, t);
        double sag = -4 * sagAmount * t * (1 - t);
        return new class_243(flat.field_1352, flat.field_1351 + sag, flat.field_1350);
    }


    /**
     * Strings run between block centres, offset by 0.5 on each axis, and are drawn as segments
     * short tubes. Each inner point is computed twice, once for each of its two neighbouring
     * segments.
     */
    private void drawSaggingCurve(class_2338 start, class_2338 end, class_4587 matrices, class_4597 provider, int segments, long ageMs) {
        class_243 startVec = new class_243(start.method_10263() + 0.5, start.method_10264() + 0.5, start.method_10260() + 0.5);
        class_243 endVec = new class_243(end.method_10263() + 0.5, end.method_10264() + 0.5, end.method_10260() + 0.5);

        for (int i = 0; i < segments; i++) {
            double t1 = (double) i / segments;
            double t2 = (double) (i + 1) / segments;
            class_243 p1 = interpolateSagAnimated(startVec, endVec, t1, ageMs);
            class_243 p2 = interpolateSagAnimated(startVec, endVec, t2, ageMs);
            drawSquareTubeBetweenPoints(p1, p2, matrices, provider);
        }
    }

    /**
     * Like sagLerp, but the sag depth follows 1 − easeOutDampedOscillation of the age, so the
     * string starts straight and wobbles into its resting curve.
     */
    private class_243 interpolateSagAnimated(class_243 start, class_243 end, double t, long ageMs) {
        // start - end linearly interpolate
        class_243 flat = start.method_35590(end, t);

        // The resting sag is a tenth of the span, so a 10-block string hangs up to 1 block at its
        // middle.
        double length = start.method_1022(end);
        double sagAmount = length * 0.1;  // initial sagging
        double duration = 2500.0;  // 2.5 sec
        // Ages past 2500 ms hold at 1. Example: tNorm 0.125 gives a bounce of about −0.61, so the
        // sag factor is 1.61 and the string dips below its resting depth. At tNorm 1 the factor is
        // about 0.98.
        double tNorm = Math.min(ageMs / duration, 1.0);

        // damped oscillation to simulate elastic recoil
        double bounceT = easeOutDampedOscillation(tNorm);

        // parabolic sagging ( middle = max sag )
        double sag = -4 * sagAmount * t * (1 - t) * (1 - bounceT);
        return new class_243(flat.field_1352, flat.field_1351 + sag, flat.field_1350);
    }


    /**
     * Emits one pair of red vertices with a fixed upward normal, with no tube; the two points are
     * given in world space and made camera-relative here.
     */
    private void drawSimpleLine(class_4587 matrices, class_4597 consumers, class_243 p1, class_243 p2) {
        // get camera position
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_243 camPos = camera.method_19326();

        // transform world point to relative camera position
        class_243 relP1 = p1.method_1020(camPos);
        class_243 relP2 = p2.method_1020(camPos);

        // render
        class_4587.class_4665 entry = matrices.method_23760();
        class_4588 buffer = consumers.getBuffer(class_1921.method_23594());

        // fixed normal vector
        float nx = 0.0f, ny = 1.0f, nz = 0.0f;

        // The same value as the 0xF000F0 used by the tube routines.
        int lightmap = 15728880;

        // drawing points of a line
        buffer.method_22918(entry.method_23761(), (float) relP1.field_1352, (float) relP1.field_1351, (float) relP1.field_1350)
                .method_1336(255, 0, 0, 255)
                .method_22913(0f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(entry.method_23762(), nx, ny, nz)
                .method_1344();
        buffer.method_22918(entry.method_23761(), (float) relP2.field_1352, (float) relP2.field_1351, (float) relP2.field_1350)
                .method_1336(255, 0, 0, 255)
                .method_22913(0f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(entry.method_23762(), nx, ny, nz)
                .method_1344();
    }

    /**
     * Takes world-space points and subtracts the camera position itself, unlike
     * drawSquareTubeBetweenPointsAlpha.
     */
    private void drawSquareTubeBetweenPoints(class_243 start, class_243 end, class_4587 matrices, class_4597 provider) {
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_243 cameraPos = camera.method_19326();

        start = start.method_1020(cameraPos);
        end = end.method_1020(cameraPos);

        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();
        class_4588 buffer = provider.getBuffer(class_1921.method_23577());

        // Side width 0.05, so each corner is offset 0.025 along both perpendiculars.
        float tubeSize = 0.05f;
        int lightmap = 0xF000F0;

        // direction and perpendicular
        class_243 lineDir = end.method_1020(start).method_1029();
        // A horizontal vector at right angles to the line's x/z direction; it has no length when
        // the line is vertical.
        class_243 perp1 = new class_243(-lineDir.field_1350, 0, lineDir.field_1352);
        // Falls back to the x axis for a vertical segment, which would otherwise give a
        // zero-length offset.
        if (perp1.method_1027() < 1e-6) {
            perp1 = new class_243(1, 0, 0);
        }
        perp1 = perp1.method_1029().method_1021(tubeSize / 2f);
        // Built from lineDir and perp1 so that it is at right angles to both, giving the tube a
        // square cross-section.
        class_243 perp2 = lineDir.method_1036(perp1).method_1029().method_1021(tubeSize / 2f);

        // 4 输入端
        class_243 v1 = start.method_1019(perp1).method_1019(perp2);
        // v1 to v4 go round the start, and v5 to v8 repeat the same offsets at the end, so vN and
        // vN+4 bound one long edge.
        class_243 v2 = start.method_1019(perp1).method_1020(perp2);
        class_243 v3 = start.method_1020(perp1).method_1020(perp2);
        class_243 v4 = start.method_1020(perp1).method_1019(perp2);

        // 4 输出端
        class_243 v5 = end.method_1019(perp1).method_1019(perp2);
        class_243 v6 = end.method_1019(perp1).method_1020(perp2);
        class_243 v7 = end.method_1020(perp1).method_1020(perp2);
        class_243 v8 = end.method_1020(perp1).method_1019(perp2);

        // each side drawn with both windings
        // +perp1 side
        drawQuad(buffer, positionMatrix, normalMatrix, v2, v1, v5, v6, lightmap);
        // The second call swaps the second and fourth vertices. That reverses the winding and also
        // flips the normal, which drawQuad takes from the first three vertices.
        drawQuad(buffer, positionMatrix, normalMatrix, v2, v6, v5, v1, lightmap);
        // -perp1 side
        drawQuad(buffer, positionMatrix, normalMatrix, v4, v3, v7, v8, lightmap);
        // Only the four long sides are emitted, so the tube's two ends stay open.
        drawQuad(buffer, positionMatrix, normalMatrix, v4, v8, v7, v3, lightmap);
        // +perp2 side
        drawQuad(buffer, positionMatrix, normalMatrix, v1, v4, v8, v5, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v1, v5, v8, v4, lightmap);
        // -perp2 side
        drawQuad(buffer, positionMatrix, normalMatrix, v3, v2, v6, v7, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v3, v7, v6, v2, lightmap);
    }

    // vertical drop helper for fallen pennant
    private void drawVerticalDrop(class_243 topWorld, double drop, float alpha, class_4587 matrices, class_4597 provider) {
        // Nothing is drawn for a zero or negative drop or an invisible alpha.
        if (drop <= 0.0 || alpha <= 0.0f) return;
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_243 camPos = camera.method_19326();
        class_243 top = topWorld.method_1020(camPos);
        // The bottom is drop units straight below topWorld; both ends are made camera-relative
        // before the alpha tube draws them.
        class_243 bottom = topWorld.method_1023(0.0, drop, 0.0).method_1020(camPos);

        drawSquareTubeBetweenPointsAlpha(top, bottom, alpha, matrices, provider);
    }

    /**
     * Same geometry as drawSquareTubeBetweenPoints, but the inputs must already be
     * camera-relative, it uses a different render layer, and every vertex gets the given alpha.
     */
    private void drawSquareTubeBetweenPointsAlpha(class_243 startRel, class_243 endRel, float alpha, class_4587 matrices, class_4597 provider) {
        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();
        class_4588 buffer = provider.getBuffer(class_1921.method_23583());

        float tubeSize = 0.05f;
        int lightmap = 0xF000F0;

        // Scales alpha to a byte and clamps it to 0..255. Example: alpha 0.75 gives 191, since the
        // cast truncates.
        int alphaValue = Math.max(0, Math.min(255, (int) (alpha * 255.0f)));

        // Coincident points give a direction with no usable length, so the side offsets then
        // depend on whatever that yields.
        class_243 lineDir = endRel.method_1020(startRel).method_1029();
        class_243 perp1 = new class_243(-lineDir.field_1350, 0, lineDir.field_1352);
        if (perp1.method_1027() < 1e-6) perp1 = new class_243(1, 0, 0);
        perp1 = perp1.method_1029().method_1021(tubeSize / 2f);
        class_243 perp2 = lineDir.method_1036(perp1).method_1029().method_1021(tubeSize / 2f);

        class_243 v1 = startRel.method_1019(perp1).method_1019(perp2);
        class_243 v2 = startRel.method_1019(perp1).method_1020(perp2);
        class_243 v3 = startRel.method_1020(perp1).method_1020(perp2);
        class_243 v4 = startRel.method_1020(perp1).method_1019(perp2);

        class_243 v5 = endRel.method_1019(perp1).method_1019(perp2);
        class_243 v6 = endRel.method_1019(perp1).method_1020(perp2);
        class_243 v7 = endRel.method_1020(perp1).method_1020(perp2);
        class_243 v8 = endRel.method_1020(perp1).method_1019(perp2);

        // faces
        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v2, v1, v5, v6, lightmap, alphaValue);
        // Each side gets both windings, as in the opaque tube, so it shows from inside and
        // outside.
        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v2, v6, v5, v1, lightmap, alphaValue);

        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v4, v3, v7, v8, lightmap, alphaValue);
        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v4, v8, v7, v3, lightmap, alphaValue);

        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v1, v4, v8, v5, lightmap, alphaValue);
        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v1, v5, v8, v4, lightmap, alphaValue);

        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v3, v2, v6, v7, lightmap, alphaValue);
        drawQuadAlpha(buffer, positionMatrix, normalMatrix, v3, v7, v6, v2, lightmap, alphaValue);
    }

    /**
     * Differs from drawQuad only in taking the alpha byte from the caller instead of a fixed 255.
     */
    private void drawQuadAlpha(class_4588 buffer, Matrix4f positionMatrix, Matrix3f normalMatrix,
                               class_243 v1, class_243 v2, class_243 v3, class_243 v4, int lightmap, int alphaByte) {
        // The normal comes from v1, v2 and v3 only. It is shared by the four vertices, emitted in
        // order as one quad, as the quad-mode layer takes them.
        class_243 normalVec = v3.method_1020(v1).method_1036(v2.method_1020(v1)).method_1029();

        // Every vertex is the same dark grey; only alpha varies.
        int r = 20, g = 20, b = 20;

        buffer.method_22918(positionMatrix, (float) v1.field_1352, (float) v1.field_1351, (float) v1.field_1350)
                .method_1336(r, g, b, alphaByte)
                .method_22913(0f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        // The texture coordinates go round the corners (0,0), (0,1), (1,1), (1,0) in the same
        // order as v1 to v4.
        buffer.method_22918(positionMatrix, (float) v2.field_1352, (float) v2.field_1351, (float) v2.field_1350)
                .method_1336(r, g, b, alphaByte)
                .method_22913(0f, 1f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        buffer.method_22918(positionMatrix, (float) v3.field_1352, (float) v3.field_1351, (float) v3.field_1350)
                .method_1336(r, g, b, alphaByte)
                .method_22913(1f, 1f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        buffer.method_22918(positionMatrix, (float) v4.field_1352, (float) v4.field_1351, (float) v4.field_1350)
                .method_1336(r, g, b, alphaByte)
                .method_22913(1f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();
    }


    // generate cube line
    private void drawSquareTube(class_2338 startPos, class_2338 endPos, class_4587 matrices, class_4597 provider) {
        // get camera position
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        // A thicker tube than the string segments, joined straight between two block attach
        // points, with no sag.
        class_243 cameraPos = camera.method_19326();

        // transform world point to relative camera position
        class_243 start = getAttachPoint(startPos).method_1020(cameraPos);
        // Both ends use getAttachPoint, a quarter block up from the block's base, not its centre.
        class_243 end = getAttachPoint(endPos).method_1020(cameraPos);

        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        class_4588 buffer = provider.getBuffer(class_1921.method_23577());

        // Width 0.08, so each corner is offset 0.04 along both perpendiculars.
        final float tubeSize = 0.08F;
        int lightmap = 15728880;

        class_243 lineDir = end.method_1020(start).method_1029();
        class_243 perp1 = new class_243(-lineDir.field_1350, 0, lineDir.field_1352);
        if (perp1.method_1027() < 1e-6) {
            perp1 = new class_243(1, 0, 0);
        }
        perp1 = perp1.method_1029().method_1021(tubeSize / 2f);
        class_243 perp2 = lineDir.method_1036(perp1).method_1029().method_1021(tubeSize / 2f);


        // start 4 vertices
        class_243 v1 = start.method_1019(perp1).method_1019(perp2);
        class_243 v2 = start.method_1019(perp1).method_1020(perp2);
        class_243 v3 = start.method_1020(perp1).method_1020(perp2);
        class_243 v4 = start.method_1020(perp1).method_1019(perp2);

        // end 4 vertices
        class_243 v5 = end.method_1019(perp1).method_1019(perp2);
        class_243 v6 = end.method_1019(perp1).method_1020(perp2);
        class_243 v7 = end.method_1020(perp1).method_1020(perp2);
        class_243 v8 = end.method_1020(perp1).method_1019(perp2);


        // +perp1 side (both windings)
        drawQuad(buffer, positionMatrix, normalMatrix, v2, v1, v5, v6, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v2, v6, v5, v1, lightmap);

        // -perp1 side
        drawQuad(buffer, positionMatrix, normalMatrix, v4, v3, v7, v8, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v4, v8, v7, v3, lightmap);

        // +perp2 side
        drawQuad(buffer, positionMatrix, normalMatrix, v1, v4, v8, v5, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v1, v5, v8, v4, lightmap);

        // -perp2 side
        drawQuad(buffer, positionMatrix, normalMatrix, v3, v2, v6, v7, lightmap);
        drawQuad(buffer, positionMatrix, normalMatrix, v3, v7, v6, v2, lightmap);
    }

    /**
     * Emits one opaque quad as four vertices in order; the caller must pass them going round the
     * face, because the buffer takes each group of four as one quad.
     */
    private void drawQuad(class_4588 buffer, Matrix4f positionMatrix, Matrix3f normalMatrix,
                          class_243 v1, class_243 v2, class_243 v3, class_243 v4, int lightmap) {
        // The normal comes from (v3 − v1) and (v2 − v1), so swapping v2 and v4 reverses the
        // winding and also flips this normal.
        class_243 normalVec = v3.method_1020(v1).method_1036(v2.method_1020(v1)).method_1029();

        // Fixed dark grey at full opacity.
        int r = 20, g = 20, b = 20, a = 255;

        buffer.method_22918(positionMatrix, (float) v1.field_1352, (float) v1.field_1351, (float) v1.field_1350)
                .method_1336(r, g, b, a)
                .method_22913(0f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        buffer.method_22918(positionMatrix, (float) v2.field_1352, (float) v2.field_1351, (float) v2.field_1350)
                .method_1336(r, g, b, a)
                .method_22913(0f, 1f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        buffer.method_22918(positionMatrix, (float) v3.field_1352, (float) v3.field_1351, (float) v3.field_1350)
                .method_1336(r, g, b, a)
                .method_22913(1f, 1f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();

        buffer.method_22918(positionMatrix, (float) v4.field_1352, (float) v4.field_1351, (float) v4.field_1350)
                .method_1336(r, g, b, a)
                .method_22913(1f, 0f)
                .method_22922(0)
                .method_22916(lightmap)
                .method_23763(normalMatrix, (float) normalVec.field_1352, (float) normalVec.field_1351, (float) normalVec.field_1350)
                .method_1344();
    }

    /**
     * The centre of the block in x and z, a quarter of a block above its base.
     */
    private class_243 getAttachPoint(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5);
    }

    /**
     * Returns e^(−4t)·cos(8πt): 1 at t 0, crossing zero and swinging negative four full times by t
     * 1, where it ends near 0.018. Example: t 0.25 gives e^(−1) ≈ 0.37.
     */
    private double easeOutDampedOscillation(double t) {
        double amplitude = 1.0;  // amplitude to 1.0 to be able to be outside [0,1]
        double damping = 4.0;
        double frequency = 8.0 * Math.PI;
        double offset = 0.0;

        // Input outside 0..1 is clamped, so ages past the animation length keep the final value.
        if (t > 1.0) t = 1.0;
        if (t < 0.0) t = 0.0;

        // Offset 0 and amplitude 1 let the result go below 0, which is what makes the sag
        // overshoot its resting depth.
        return offset + amplitude * (Math.exp(-damping * t) * Math.cos(frequency * t));
    }

}
