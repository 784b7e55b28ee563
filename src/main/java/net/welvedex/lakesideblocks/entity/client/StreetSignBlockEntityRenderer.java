/*
 * Draws a street sign's text on both faces of its block. The text is split into a main part and an
 * optional trailing road-type suffix. The main part is left-aligned with padding, and the suffix
 * is upper-cased, smaller and right-aligned. The render method reads the facing and size from the
 * block state and picks a face width. It then draws the facing and its opposite, each inside its
 * own push and pop.
 */
package net.welvedex.lakesideblocks.entity.client;

import java.util.Arrays;

import net.welvedex.lakesideblocks.block.custom.StreetSignBlock;
import net.welvedex.lakesideblocks.block.entity.StreetSignBlockEntity;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class StreetSignBlockEntityRenderer implements class_827<StreetSignBlockEntity> {

    /**
     * The context is not kept; the text renderer is fetched from the client on every call, so the
     * renderer holds no state.
     */
    public StreetSignBlockEntityRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(StreetSignBlockEntity entity, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light, int overlay) {

        String signText = entity.getSignText();
        // A null or empty text draws nothing on either side.
        if (signText == null || signText.isEmpty()) return;

        class_2680 state = entity.method_11010();
        class_2350 facing = state.method_11654(StreetSignBlock.field_11177);

        // Matching ignores case, so "St" and "ST" both hit "st", and the first matching entry
        // wins.
        String[] SUFFIXES = {
                "rd", "st", "nd", "th", "ave", "blvd", "dr", "ct", "pl", "ln",
                "ter", "cir", "trl", "way", "pkwy", "loop", "cv", "cms", "aly",
                "xing", "expy", "hwy", "sq", "pt", "vis", "hts", "run", "walk"
        };

        String[] words = signText.split(" ");
        // Text made only of spaces splits into an empty array, hence the length check; lastWord is
        // then empty and matches nothing.
        String lastWord = words.length > 0 ? words[words.length - 1] : "";
        String suffix = null;

        // For "Main St" the words are ["Main", "St"], "St" matches "st", so suffix is "st" and
        // mainText becomes "Main".
        for (String s : SUFFIXES) {
            if (words.length > 1 && lastWord.equalsIgnoreCase(s)) {
                suffix = s;
                break;
            }
        }

        // A suffix is taken only when another word precedes it, so a one-word text such as "St"
        // stays whole and no suffix is drawn.
        String mainText = suffix != null && words.length > 1
                ? String.join(" ", Arrays.copyOf(words, words.length - 1))
                : signText;

        // Face width in text units, before the 0.01 scale; any size other than the three listed
        // falls back to 300.
        float modelWidth = switch (state.method_11654(StreetSignBlock.SIZE)) {
            case BASE -> 100f;
            case MEDIUM -> 150f;
            case LARGE -> 200f;
            default -> 300f;
        };

        class_327 textRenderer = class_310.method_1551().field_1772;
        float scale = 0.01f;
        float textOffset = 0.04f;
        float padding = 8.0f; // Padding in pixels

        // Front side first, then the back side turned by 180 degrees
        for (class_2350 side : new class_2350[]{facing, facing.method_10153()}) {
            // The translate, rotations and offset come before the scale, so 0.5, 0.3 and 0.04 are
            // in block units.
            matrices.method_22903();
            matrices.method_22904(0.5, 0.3, 0.5);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-side.method_10144()));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
            matrices.method_46416(0, 0, -textOffset);
            matrices.method_22905(scale, scale, scale);

            class_2561 styledMainText = class_2561.method_43470(mainText)
                    .method_27694(style -> style.method_27704(new class_2960("minecraft", "sign_font")));
            class_2561 styledSuffix = null;
            float suffixScale = 0.006f;
            float suffixPixelWidthRaw = 0f;
            if (suffix != null) {
                styledSuffix = class_2561.method_43470(suffix.toUpperCase())
                        .method_27694(style -> style.method_27704(new class_2960("minecraft", "sign_font")));
                // Measured at full size, then multiplied by 0.6 (0.006 / 0.01) to match the
                // relative scale the suffix is drawn at.
                suffixPixelWidthRaw = textRenderer.method_27525(styledSuffix) * (suffixScale / scale);
            }

            // Position suffix text with padding from right edge
            float suffixOffsetX = modelWidth / 2 - suffixPixelWidthRaw - padding;
            // On a BASE sign with a suffix measuring 12, the main text starts at -50 + 8 = -42 and
            // the suffix at 50 - 7.2 - 8 = 34.8, both 8 units inside the edges.
            float mainTextOffsetX = -modelWidth / 2 + padding;

            // DRAW MAIN TEXT
            textRenderer.method_30882(styledMainText, mainTextOffsetX, 0, -1, false,
                    matrices.method_23760().method_23761(), vertexConsumers,
                    class_327.class_6415.field_33993, 0, light);

            // DRAW SUFFIX IF EXISTS
            if (suffix != null) {
                // The nested push and pop confine the suffix offset and its extra 0.6 scale to the
                // suffix draw.
                matrices.method_22903();
                float suffixOffsetY = -5f;
                matrices.method_46416(suffixOffsetX, suffixOffsetY, 0);
                matrices.method_22905(suffixScale / scale, suffixScale / scale, suffixScale / scale);
                textRenderer.method_30882(styledSuffix, 0, 0, -1, false,
                        matrices.method_23760().method_23761(), vertexConsumers,
                        class_327.class_6415.field_33993, 0, light);
                matrices.method_22909();
            }

            matrices.method_22909();
        }
    }

    @Override
    public boolean method_3563(StreetSignBlockEntity blockEntity) {
        // True for every entity, independent of its state.
        return true;
    }
}
