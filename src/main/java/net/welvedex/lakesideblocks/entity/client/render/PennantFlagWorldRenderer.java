/*
 * Draws small two-sided flag quads for the pennant connections held in
 * PennantToolItem.connections. renderFlags works on a snapshot of those connections and either
 * strings flags along a sagging curve between the two endpoints or, for a falling connection,
 * stacks them below a cut point as they drop and fade. Both paths work out a position and
 * direction for each flag, pick a texture from the connection's pattern and pass them to
 * renderFlagQuad or renderFlagQuadAlpha, which orient, wave and emit the quad. The quads are
 * queued into the immediate consumer provider and submitted with a single call after the loop.
 */
package net.welvedex.lakesideblocks.entity.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Random;

import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PennantFlagWorldRenderer {

    // Flag textures used in the pennant decorations
    private static final class_2960[] FLAG_TEXTURES = {
            new class_2960("lakesideblocks", "textures/block/flags/flag_red.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_blue.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_yellow.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_green.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_white.png")
    };

    public static void renderFlags(WorldRenderContext context) {
        var client = class_310.method_1551();
        // Nothing is drawn without both a loaded world and a player.
        if (client.field_1687 == null || client.field_1724 == null) return;

        class_4587 matrices = context.matrixStack();
        // The cast is needed so the queued quads can be submitted with the flush call at the end
        // of renderFlags.
        class_4597.class_4598 immediate = (class_4597.class_4598) context.consumers();
        class_243 cameraPos = context.camera().method_19326();
        int light = 0x00F000F0; // full brightness

        // Iterate over a snapshot of the current connections
        List<PennantToolItem.Connection> snapshot = List.copyOf(PennantToolItem.connections);
        for (PennantToolItem.Connection conn : snapshot) {
            // Endpoints are stored as integer block positions and are converted to
            // double-precision positions here, so distance and interpolation can be done in
            // fractional blocks.
            class_243 start = class_243.method_24953(conn.start);
            class_243 end = class_243.method_24953(conn.end);

            // Skip rendering until the link animation is finished
            long elapsed = System.currentTimeMillis() - conn.createdTime;
            double animationDuration = 2500.0; // Total animation duration
            // Falling connections skip this delay, so a cut link shows its dropping banners
            // immediately even if it was cut within the first 2.5 seconds.
            if (!conn.falling && elapsed < animationDuration) {
                continue;
            }

            if (!conn.falling) {
                // Active normal link between two anchor points
                double distance = start.method_1022(end);
                // Short links draw nothing. This also guarantees numFlags is at least 2 below, so
                // the division computing t never divides by zero.
                if (distance < 2.0) continue;

                List<class_2960> pattern = conn.patternTextures;
                // An empty pattern is skipped here because the texture index below is taken modulo
                // the pattern size.
                if (pattern == null || pattern.isEmpty()) continue;
                int patternSize = pattern.size();

                // Render a grid of flags along the connection based on distance
                int numFlags = (int) (distance / 0.7); // adjust density here
                double paddingDistance = 0.4; // padding from start/end in blocks
                // The padding is converted from blocks into the 0–1 curve parameter, so the margin
                // stays 0.4 blocks whatever the link length.
                double tMin = paddingDistance / distance;
                double tMax = 1.0 - tMin;
                for (int i = 0; i <= numFlags; i++) {
                    double t = i / (double) numFlags;
                    if (t < tMin || t > tMax) continue;
                    class_243 pos = interpolateSag(start, end, t);

                    // Derive orientation by sampling nearby points along the sagged curve
                    class_243 before = interpolateSag(start, end, Math.max(0.0, t - 0.01));
                    class_243 after = interpolateSag(start, end, Math.min(1.0, t + 0.01));
                    class_243 tangent = after.method_1020(before).method_1029(); // normalized

                    // Pick texture from the pattern (cycle if lengths differ)
                    class_2960 chosenTexture = pattern.get(i % patternSize);
                    // A buffer is requested for each flag because the render layer is keyed by the
                    // texture.
                    class_4588 vertexConsumer = immediate.getBuffer(class_1921.method_23576(chosenTexture));

                    // Relative position to camera
                    class_243 relativePos = pos.method_1020(cameraPos);

                    renderFlagQuad(matrices, vertexConsumer, relativePos, tangent, light, i);
                }
            } else {
                // Falling link: render the banners dropping down from the cut point
                long worldTime = context.world().method_8510();
                // Clamped at zero so a fall start later than the current world time does not
                // produce a negative age.
                long age = Math.max(0L, worldTime - conn.fallStartTime);
                // A non-positive fall duration counts as already landed. Example: fallMaxDuration
                // 40 and age 20 give tFall 0.5.
                float tFall = conn.fallMaxDuration > 0L ? Math.min(1.0f, (float)age / conn.fallMaxDuration) : 1.0f;
                // Fade duration after ground impact (approx 0.8s at 20 TPS => 16 ticks)
                float tFade = Math.min(1.0f, Math.max(0.0f, (float)(age - conn.fallMaxDuration) / 16f));
                float alpha = 1.0f - tFade;
                if (alpha <= 0.0f) continue; // fully faded

                // Smoothstep easing makes the drop start and end slowly, e.g. tFall 0.5 gives ease
                // 0.5 and tFall 0.25 gives about 0.156.
                float ease = tFall * tFall * (3.0f - 2.0f * tFall);
                class_243 cutTop = new class_243(conn.ax, conn.ay, conn.az);
                // The full drop is the height from the cut point down to the stored ground level,
                // reached when ease is 1.
                double drop = ease * (conn.ay - conn.aGroundY);

                // Render a short vertical stack with small sway and alpha fade-out
                List<class_2960> pattern = conn.patternTextures;
                // At least two banners are drawn, so a one-texture pattern still produces a stack
                // of two identical banners.
                int n = Math.max(2, pattern.size());
                double spacing = 0.35; // blocks between banners vertically
                // Using world ticks plus the partial tick keeps the sway smooth between ticks and
                // freezes it when world time stops.
                double time = worldTime + context.tickDelta();
                double swayAmp = (1.0 - tFade) * 0.05; // reduce sway as it fades out
                double swayFreq = 0.25; // sway speed per tick
                for (int i=0;i<n;i++){
                    // Each banner hangs 0.35 blocks below the previous one and all of them move
                    // down by the same drop.
                    double yOff = drop + i * spacing;
                    class_243 base = cutTop.method_1023(0, yOff, 0);
                    // A phase step of 1.7 radians per banner keeps neighbours out of step. The
                    // sideways swing is along x, with a half-size opposite swing along z.
                    double sway = Math.sin(time * swayFreq + i*1.7) * swayAmp;
                    class_243 pos = base.method_1031(sway, 0, -sway*0.5);
                    class_2960 tex = pattern.get(i % pattern.size());
                    // The falling banners use a different render-layer factory from the standing
                    // link, matching the per-vertex alpha written by renderFlagQuadAlpha.
                    class_4588 vertexConsumer = immediate.getBuffer(class_1921.method_23580(tex));
                    // A straight-down direction makes the quad builders take their near-vertical
                    // branch, which picks a different reference axis.
                    class_243 tangent = new class_243(0,-1,0); // pointing downward for flag direction
                    // Per-quad alpha fade via vertex color alpha
                    renderFlagQuadAlpha(matrices, vertexConsumer, pos.method_1020(cameraPos), tangent, light, i, alpha);
                }
            }
        }

        // Called once after every connection has queued its quads, so all buffered layers are
        // submitted together.
        immediate.method_22993();
    }

    /**
     * Same parabolic sag as interpolateSag, but the caller gives the sag depth directly. Example:
     * sagAmount 0.5 at t 0.5 lowers the point by 0.5 blocks, and the ends (t 0 or 1) are not
     * lowered.
     */
    private static class_243 sagLerp(class_243 start, class_243 end, double t, double sagAmount){
        class_243 flat = start.method_35590(end, t);
        // 4·t·(1−t) is 0 at both ends and 1 at the midpoint, so sagAmount is exactly the drop at
        // the centre.
        double sag = -4.0 * sagAmount * t * (1.0 - t);
        return new class_243(flat.field_1352, flat.field_1351 + sag, flat.field_1350);
    }

    /**
     * Returns the point at parameter t on the straight line between the endpoints, lowered by a
     * parabola whose depth grows with link length.
     */
    private static class_243 interpolateSag(class_243 start, class_243 end, double t) {
        class_243 flat = start.method_35590(end, t);
        double length = start.method_1022(end);
        // The depth is a tenth of the length: a 10-block link sags 1 block at its midpoint and
        // 0.75 blocks at t 0.25.
        double sagAmount = length * 0.1; // adjust sag intensity here
        double sag = -4.0 * sagAmount * t * (1.0 - t);
        return new class_243(flat.field_1352, flat.field_1351 + sag, flat.field_1350);
    }

    /**
     * Builds an orientation from the tangent, adds a time-based wave and emits a 0.4 × 0.4 quad
     * twice, facing opposite ways. The push at the start and pop at the end keep the caller's
     * matrix stack unchanged.
     */
    private static void renderFlagQuad(class_4587 matrices, class_4588 vertexConsumer, class_243 pos, class_243 tangent, int light, int flagIndex) {
        matrices.method_22903();
        matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);

        // --- Compute rotation quaternion from tangent ---
        // This rotates the local +X axis to align with the provided tangent direction.
        if (tangent.field_1350 < 0) {
            // Flipping tangents with negative z makes a link give the same orientation whether it
            // is stored start-to-end or end-to-start.
            tangent = tangent.method_1021(-1);
        }
        
        Vector3f tangentJOML = new Vector3f((float) tangent.field_1352, (float) tangent.field_1351, (float) tangent.field_1350);
        tangentJOML.normalize();

        Vector3f worldUp = new Vector3f(0, 1, 0);
        // For a near-vertical tangent the cross product with world up would be close to zero
        // length, so the x axis is used as the reference instead. A falling banner's (0,−1,0)
        // tangent gives forward (0,0,−1) this way.
        if (Math.abs(tangentJOML.dot(worldUp)) > 0.999f) {
            worldUp.set(1, 0, 0); // Avoid gimbal lock if pointing straight up/down
        }

        Vector3f forward = new Vector3f();
        // forward is perpendicular to the tangent and is later used as the face normal of the
        // quad.
        worldUp.cross(tangentJOML, forward).normalize(); // worldUp x tangent

        Vector3f correctedUp = new Vector3f();
        // Crossing again gives an up vector perpendicular to both tangent and forward, so the
        // three vectors form an orthonormal basis.
        forward.cross(tangentJOML, correctedUp).normalize(); // forward x tangent

        // Standard rotation matrix: columns are the object's axes in world space.
        Matrix3f rotationMatrix = new Matrix3f().set(
            tangentJOML.x, correctedUp.x, forward.x,
            tangentJOML.y, correctedUp.y, forward.y,
            tangentJOML.z, correctedUp.z, forward.z
        );
        
        // Robustly convert rotation matrix to quaternion
        float m00 = rotationMatrix.m00();
        float m11 = rotationMatrix.m11();
        float m22 = rotationMatrix.m22();
        // Trace-based conversion of the rotation matrix to a quaternion. When the trace is not
        // positive, the branch chosen is the one for the largest diagonal element, which keeps the
        // divisor s away from zero.
        float trace = m00 + m11 + m22;
        Quaternionf rotation = new Quaternionf();
        if (trace > 0) {
            float s = (float) (0.5 / Math.sqrt(trace + 1.0));
            rotation.w = (float) (0.25 / s);
            rotation.x = (rotationMatrix.m21() - rotationMatrix.m12()) * s;
            rotation.y = (rotationMatrix.m02() - rotationMatrix.m20()) * s;
            rotation.z = (rotationMatrix.m10() - rotationMatrix.m01()) * s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) (2.0 * Math.sqrt(1.0 + m00 - m11 - m22));
            rotation.w = (rotationMatrix.m21() - rotationMatrix.m12()) / s;
            rotation.x = (float) (0.25 * s);
            rotation.y = (rotationMatrix.m10() + rotationMatrix.m01()) / s;
            rotation.z = (rotationMatrix.m02() + rotationMatrix.m20()) / s;
        } else if (m11 > m22) {
            float s = (float) (2.0 * Math.sqrt(1.0 + m11 - m00 - m22));
            rotation.w = (rotationMatrix.m02() - rotationMatrix.m20()) / s;
            rotation.x = (rotationMatrix.m10() + rotationMatrix.m01()) / s;
            rotation.y = (float) (0.25 * s);
            rotation.z = (rotationMatrix.m21() + rotationMatrix.m12()) / s;
        } else {
            float s = (float) (2.0 * Math.sqrt(1.0 + m22 - m00 - m11));
            rotation.w = (rotationMatrix.m10() - rotationMatrix.m01()) / s;
            rotation.x = (rotationMatrix.m02() + rotationMatrix.m20()) / s;
            rotation.y = (rotationMatrix.m21() + rotationMatrix.m12()) / s;
            rotation.z = (float) (0.25 * s);
        }

        // Apply the rotation to the matrix stack
        matrices.method_22907(rotation);

        // Apply wind effect by rotating the flag around its local X-axis
        Vector3f wavingAxis = new Vector3f(1, 0, 0); // Local X-axis
        // Milliseconds are wrapped every 100 seconds and turned into seconds, so the float keeps
        // enough precision for the sine.
        float time = (System.currentTimeMillis() % 100000) / 1000.0f;
        float waveAmplitude = 0.3f;
        float waveFrequency = 2.0f;
        float phase = flagIndex * 1.5f;
        // The swing is at most ±0.3 radians, and each flag is offset in phase by 1.5 radians from
        // its neighbour.
        float angleOffset = (float)Math.sin(time * waveFrequency + phase) * waveAmplitude;

        // Add a touch of per-flag jitter for more organic motion
        Random jitterRand = new Random((long) (flagIndex * 73 + time * 1000));
        float jitterAmplitude = 0.05f;
        float jitterOffset = (jitterRand.nextFloat() - 0.5f) * 2.0f * jitterAmplitude;

    float totalAngle = angleOffset + jitterOffset;
        Quaternionf waveRotation = new Quaternionf().fromAxisAngleRad(wavingAxis, totalAngle);
        // The wave is applied after the base orientation, so it turns the flag about its own x
        // axis, which lies along the tangent.
        matrices.method_22907(waveRotation);

        float width = 0.4f;
        float height = 0.4f;

        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f matrix = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();

        // Disable culling to ensure the flag is visible from both sides
        RenderSystem.disableCull();

        float x1 = -width / 2; // left
        float x2 = width / 2;  // right
        // The quad hangs from its origin upward 0.4 blocks and is centred sideways, so the
        // attachment point is the middle of its bottom edge.
        float y1 = height;     // top
        float y2 = 0;          // bottom
        // The two faces sit 0.01 blocks apart, so front and back do not occupy the same plane.
        float zFront = 0.005f;  // front face slight offset
        float zBack = -0.005f;  // back face slight offset

        int overlay = class_4608.field_21444;

    // Front face (normal forward)
        vertexConsumer.method_22918(matrix, x1, y1, zFront).method_1336(255, 255, 255, 255).method_22913(0, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y1, zFront).method_1336(255, 255, 255, 255).method_22913(1, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y2, zFront).method_1336(255, 255, 255, 255).method_22913(1, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y2, zFront).method_1336(255, 255, 255, 255).method_22913(0, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();

    // Back face (normal backward)
        vertexConsumer.method_22918(matrix, x2, y1, zBack).method_1336(255, 255, 255, 255).method_22913(0, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y1, zBack).method_1336(255, 255, 255, 255).method_22913(1, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y2, zBack).method_1336(255, 255, 255, 255).method_22913(1, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y2, zBack).method_1336(255, 255, 255, 255).method_22913(0, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();

        // Re-enable culling for subsequent render operations
        RenderSystem.enableCull();

        matrices.method_22909();
    }

    // Same as renderFlagQuad but with alpha control
    private static void renderFlagQuadAlpha(class_4587 matrices, class_4588 vertexConsumer, class_243 pos, class_243 tangent, int light, int flagIndex, float alpha) {
        matrices.method_22903();
        matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
        // Reproduces the z sign flip of renderFlagQuad, so standing and falling flags share the
        // same orientation rules.
        if (tangent.field_1350 < 0) tangent = tangent.method_1021(-1);
        Vector3f tangentJOML = new Vector3f((float) tangent.field_1352, (float) tangent.field_1351, (float) tangent.field_1350).normalize();
        Vector3f worldUp = new Vector3f(0, 1, 0);
        if (Math.abs(tangentJOML.dot(worldUp)) > 0.999f) worldUp.set(1,0,0);
        Vector3f forward = new Vector3f();
        worldUp.cross(tangentJOML, forward).normalize();
        Vector3f correctedUp = new Vector3f();
        forward.cross(tangentJOML, correctedUp).normalize();
        Matrix3f rotationMatrix = new Matrix3f().set(
            tangentJOML.x, correctedUp.x, forward.x,
            tangentJOML.y, correctedUp.y, forward.y,
            tangentJOML.z, correctedUp.z, forward.z
        );
        float m00 = rotationMatrix.m00();
        float m11 = rotationMatrix.m11();
        float m22 = rotationMatrix.m22();
        float trace = m00 + m11 + m22;
        Quaternionf rotation = new Quaternionf();
        if (trace > 0) {
            float s = (float) (0.5 / Math.sqrt(trace + 1.0));
            rotation.w = (float) (0.25 / s);
            rotation.x = (rotationMatrix.m21() - rotationMatrix.m12()) * s;
            rotation.y = (rotationMatrix.m02() - rotationMatrix.m20()) * s;
            rotation.z = (rotationMatrix.m10() - rotationMatrix.m01()) * s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) (2.0 * Math.sqrt(1.0 + m00 - m11 - m22));
            rotation.w = (rotationMatrix.m21() - rotationMatrix.m12()) / s;
            rotation.x = (float) (0.25 * s);
            rotation.y = (rotationMatrix.m10() + rotationMatrix.m01()) / s;
            rotation.z = (rotationMatrix.m02() + rotationMatrix.m20()) / s;
        } else if (m11 > m22) {
            float s = (float) (2.0 * Math.sqrt(1.0 + m11 - m00 - m22));
            rotation.w = (rotationMatrix.m02() - rotationMatrix.m20()) / s;
            rotation.x = (rotationMatrix.m10() + rotationMatrix.m01()) / s;
            rotation.y = (float) (0.25 * s);
            rotation.z = (rotationMatrix.m21() + rotationMatrix.m12()) / s;
        } else {
            float s = (float) (2.0 * Math.sqrt(1.0 + m22 - m00 - m11));
            rotation.w = (rotationMatrix.m10() - rotationMatrix.m01()) / s;
            rotation.x = (rotationMatrix.m02() + rotationMatrix.m20()) / s;
            rotation.y = (rotationMatrix.m21() + rotationMatrix.m12()) / s;
            rotation.z = (float) (0.25 * s);
        }
        matrices.method_22907(rotation);
        float time = (System.currentTimeMillis() % 100000) / 1000.0f;
        float waveAmplitude = 0.18f;
        float waveFrequency = 2.0f;
        float phase = flagIndex * 1.5f;
        float angleOffset = (float)Math.sin(time * waveFrequency + phase) * waveAmplitude;
        Random jitterRand = new Random((long) (flagIndex * 73 + time * 1000));
        float jitterAmplitude = 0.04f;
        float jitterOffset = (jitterRand.nextFloat() - 0.5f) * 2.0f * jitterAmplitude;
    float totalAngle = angleOffset + jitterOffset;
        Quaternionf waveRotation = new Quaternionf().fromAxisAngleRad(new Vector3f(1, 0, 0), totalAngle);
        matrices.method_22907(waveRotation);
        float width = 0.4f;
        float height = 0.4f;
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f matrix = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();
        RenderSystem.disableCull();
        float x1 = -width / 2;
        float x2 = width / 2;
        float y1 = height;
        float y2 = 0;
        float zFront = 0.005f;
        float zBack = -0.005f;
        int overlay = class_4608.field_21444;
        // Converts alpha to a byte and clamps it, e.g. alpha 0.5 gives 127 and any value above 1
        // gives 255.
        int colorAlpha = Math.max(0, Math.min(255, (int)(alpha * 255)));
        vertexConsumer.method_22918(matrix, x1, y1, zFront).method_1336(255, 255, 255, colorAlpha).method_22913(0, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y1, zFront).method_1336(255, 255, 255, colorAlpha).method_22913(1, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y2, zFront).method_1336(255, 255, 255, colorAlpha).method_22913(1, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y2, zFront).method_1336(255, 255, 255, colorAlpha).method_22913(0, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, forward.x, forward.y, forward.z).method_1344();
        // Back face with opposite winding, mirrored U and negated normal, as in renderFlagQuad.
        vertexConsumer.method_22918(matrix, x2, y1, zBack).method_1336(255, 255, 255, colorAlpha).method_22913(0, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y1, zBack).method_1336(255, 255, 255, colorAlpha).method_22913(1, 1).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x1, y2, zBack).method_1336(255, 255, 255, colorAlpha).method_22913(1, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        vertexConsumer.method_22918(matrix, x2, y2, zBack).method_1336(255, 255, 255, colorAlpha).method_22913(0, 0).method_22922(overlay).method_22916(light).method_23763(normalMatrix, -forward.x, -forward.y, -forward.z).method_1344();
        RenderSystem.enableCull();
        matrices.method_22909();
    }

    /**
     * Gives the same texture every time for the same endpoints and flag index, because the Random
     * is seeded from those values alone.
     */
    private static class_2960 chooseRandomFlagTexture(int flagIndex, class_243 start, class_243 end) {
        // Coordinates and index are weighted by distinct primes and summed. The cast to long
        // truncates any fractional part before seeding.
        long seed = (long) (start.field_1352 * 31 + start.field_1351 * 37 + start.field_1350 * 41 +
                end.field_1352 * 43 + end.field_1351 * 47 + end.field_1350 * 53 +
                flagIndex * 59);
        Random random = new Random(seed);
        // The index always lies in 0 to FLAG_TEXTURES.length − 1, so any seed picks one of the
        // five textures.
        int index = random.nextInt(FLAG_TEXTURES.length);
        return FLAG_TEXTURES[index];
    }
}
