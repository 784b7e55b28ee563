/*
 * Draws eight small glowing LED quads on a blinking stop sign block. Timing comes from world time,
 * so every sign flashes in step. Each frame it computes an alpha for the current point in a
 * 40-tick cycle and skips drawing when that alpha is near zero. Otherwise it turns the drawing
 * space to the block's facing and places one quad per LED position.
 */
package net.welvedex.lakesideblocks.entity.client;

import net.welvedex.lakesideblocks.block.custom.StopSignBlock;
import net.welvedex.lakesideblocks.block.entity.BlinkingStopSignBlockEntity;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * Renders the 8 red LED halos on top of BlinkingStopSignBlock.
 * All animation logic lives here (pure render-side, no server sync needed).
 */
@Environment(EnvType.CLIENT)
public class BlinkingStopSignRenderer implements class_827<BlinkingStopSignBlockEntity> {

    private static final class_2960 LED_TEXTURE = new class_2960(
            "lakesideblocks", "textures/block/stop_sign/red_led_on.png");

    // 8 LED positions on the sign face (Z = 0.42)
    private static final float[][] LED_POSITIONS = {
            // right and left edges
            { 0.935f, 0.30f, 0.42f },
            { 0.065f, 0.30f, 0.42f },
            { 0.935f, 0.67f, 0.42f },
            { 0.065f, 0.67f, 0.42f },
            // top and bottom edges
            { 0.32f, 0.92f, 0.42f },
            { 0.32f, 0.05f, 0.42f },
            { 0.69f, 0.92f, 0.42f },
            { 0.69f, 0.05f, 0.42f }
    };

    private int tickCounter = 0;

    public BlinkingStopSignRenderer(class_5614.class_5615 ctx) {
        // no models needed - we draw quads programmatically
    }

    @Override
    public void method_3569(BlinkingStopSignBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {

        // Nothing is drawn while blinking is inactive or before the block entity has a world,
        // since the cycle needs world time.
        if (!entity.isBlinkingActive() || entity.method_10997() == null) return;

        // --- 40-tick cycle ---
        long cycleTick = entity.method_10997().method_8510() % 40;
        float alpha;

        // Traced per tick: 0 gives 0, 1 gives 0.5, 2 and 3 give 0, 4 to 6 give 1, 7 gives 0.5 and
        // 8 to 39 give 0. The light therefore shows only on ticks 1 and 4 to 7 of each cycle.
        if (cycleTick < 2) {
            // 0-1: fade in
            alpha = cycleTick / 2.0f;
        } else if (cycleTick < 4) {
            // 2-3: fully off
            alpha = 0.0f;
        } else if (cycleTick < 6) {
            // 4-5: fully on
            alpha = 1.0f;
        } else if (cycleTick < 8) {
            // 6-7: fade out
            alpha = 1.0f - ((cycleTick - 6) / 2.0f);
        } else {
            // 8-39: full off (32 ticks)
            alpha = 0.0f;
        }

        // Returning before the push keeps the matrix stack balanced.
        if (alpha <= 0.01f) return;

        matrices.method_22903();

        // Rotate around Y axis based on placed facing direction
        class_2350 facing = entity.method_11010().method_11654(StopSignBlock.FACING);
        float rotationDegrees;

        // Four facings map to 0, 90, 180 and 270 degrees; any other value keeps the unrotated
        // layout.
        rotationDegrees = switch (facing) {
            case field_11043 -> 0f;
            case field_11039 -> 90f;
            case field_11035 -> 180f;
            case field_11034 -> 270f;
            default -> 0f;
        };

        // Translating to the block center, rotating and translating back turns the layout about
        // the center instead of the block corner.
        matrices.method_22904(0.5, 0.0, 0.5);
        matrices.method_22907(class_7833.field_40716
                .rotationDegrees(rotationDegrees));
        matrices.method_22904(-0.5, 0.0, -0.5);

        class_4588 consumer = vertexConsumers.getBuffer(
                class_1921.method_23580(LED_TEXTURE));

        for (float[] pos : LED_POSITIONS) {
            // Each LED gets its own push and pop, so the per-LED offsets do not add up across the
            // loop.
            matrices.method_22903();
            matrices.method_46416(pos[0], pos[1], pos[2]);
            // 0x00F000F0 is full packed block and sky light, so the LEDs look lit even in the
            // dark.
            this.drawQuad(matrices, consumer, 0.05f, 0.05f, 0x00F000F0, overlay, alpha);
            matrices.method_22909();
        }

        matrices.method_22909();
    }

    // -----------------------------------------------------------------------
    // Quad helper
    // -----------------------------------------------------------------------

    private void drawQuad(class_4587 matrices, class_4588 consumer,
                          float width, float height, int light, int overlay, float alpha) {
        // Draws one quad centered on x and rising by height from the current origin. Alpha is cast
        // to an integer, so 0.5 becomes 127.
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f matrix = entry.method_23761();

        int alphaValue = (int) (alpha * 255);

        // Vertices go bottom-left, bottom-right, top-right, top-left, with v at 1 on the bottom so
        // the texture is upright; all use a negative-Z normal.
        consumer.method_22918(matrix, -width / 2, 0, 0)
                .method_1336(255, 255, 255, alphaValue)
                .method_22913(0, 1)
                .method_22922(overlay)
                .method_22916(light)
                .method_22914(0, 0, -1)
                .method_1344();

        consumer.method_22918(matrix, width / 2, 0, 0)
                .method_1336(255, 255, 255, alphaValue)
                .method_22913(1, 1)
                .method_22922(overlay)
                .method_22916(light)
                .method_22914(0, 0, -1)
                .method_1344();

        consumer.method_22918(matrix, width / 2, height, 0)
                .method_1336(255, 255, 255, alphaValue)
                .method_22913(1, 0)
                .method_22922(overlay)
                .method_22916(light)
                .method_22914(0, 0, -1)
                .method_1344();

        consumer.method_22918(matrix, -width / 2, height, 0)
                .method_1336(255, 255, 255, alphaValue)
                .method_22913(0, 0)
                .method_22922(overlay)
                .method_22916(light)
                .method_22914(0, 0, -1)
                .method_1344();
    }
}
