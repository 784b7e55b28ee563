/*
 * Renders a top street sign's text on both faces, splitting off a trailing road-type suffix. The
 * suffix is drawn upper-cased, smaller and right-aligned, and the main text is left-aligned with
 * padding. The render method computes all text and positions once, then calls renderTextSide
 * twice. The first call uses the opposite facing's angle and the second the facing's own. Each
 * call pushes its own transform and pops it before returning, so the two calls share no transform
 * state.
 */
package net.welvedex.lakesideblocks.entity.client;

import java.util.Arrays;

import net.welvedex.lakesideblocks.block.custom.TopStreetSignBlock;
import net.welvedex.lakesideblocks.block.entity.TopStreetSignBlockEntity;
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

public class TopStreetSignBlockEntityRenderer implements class_827<TopStreetSignBlockEntity> {
    /**
     * Font and suffix list are built once and shared by every instance.
     */
    private static final class_2960 FONT = new class_2960("minecraft", "sign_font");
    private static final String[] SUFFIXES = {
            "rd", "st", "nd", "th", "ave", "blvd", "dr", "ct", "pl", "ln",
            "ter", "cir", "trl", "way", "pkwy", "loop", "cv", "cms", "aly",
            "xing", "expy", "hwy", "sq", "pt", "vis", "hts", "run", "walk"
    };

    public TopStreetSignBlockEntityRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(TopStreetSignBlockEntity entity, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light, int overlay) {
        String signText = entity.getSignText();
        if (signText == null || signText.isEmpty()) return;

        class_2680 state = entity.method_11010();
        class_2350 facing = state.method_11654(TopStreetSignBlock.field_11177);
        TopStreetSignBlock.SignSize size = state.method_11654(TopStreetSignBlock.SIZE);
        class_327 textRenderer = class_310.method_1551().field_1772;

        String[] words = signText.split(" ");
        String lastWord = words.length > 0 ? words[words.length - 1] : "";
        // This picks the first suffix equal to the last word, ignoring case, or null. A single
        // word never passes the filter. "Elm Ave" gives suffix "ave" and main text "Elm". Text of
        // only spaces splits into no words, leaving lastWord empty.
        String suffix = Arrays.stream(SUFFIXES)
                .filter(s -> words.length > 1 && s.equalsIgnoreCase(lastWord))
                .findFirst().orElse(null);
        // Only a preceding word lets a suffix be taken, so a lone "Ave" keeps its main text whole
        // and no suffix is drawn.
        String mainText = (suffix != null && words.length > 1) ?
                String.join(" ", Arrays.copyOf(words, words.length - 1)) : signText;

        float scale = 0.01f;
        float suffixScale = 0.006f;
        float padding = 8f;
        float textOffset = 0.04f;

        // No default is needed because the switch expression covers every SignSize constant; a new
        // size will not compile until a width is added here.
        float modelWidth = switch (size) {
            case BASE -> 100f;
            case MEDIUM -> 150f;
            case LARGE -> 200f;
            case XL -> 300f;
        };

        class_2561 styledMain = class_2561.method_43470(mainText).method_27694(style -> style.method_27704(FONT));
        class_2561 styledSuffix = suffix != null
                ? class_2561.method_43470(suffix.toUpperCase()).method_27694(style -> style.method_27704(FONT))
                : null;

        // Measured at full size and multiplied by 0.6 to match the suffix's drawing scale. It is
        // zero without a suffix, so suffixX is then just the right edge minus the padding.
        float suffixPixelWidth = styledSuffix != null
                ? textRenderer.method_27525(styledSuffix) * (suffixScale / scale)
                : 0;

        // On an XL sign with a suffix measuring 10: suffixX = 150 - 6 - 8 = 136 and mainTextX =
        // -150 + 8 = -142.
        float suffixX = modelWidth/2 - suffixPixelWidth - padding;
        float mainTextX = -modelWidth/2 + padding;

        renderTextSide(matrices, vertexConsumers, textRenderer, styledMain, styledSuffix,
                mainTextX, suffixX, scale, suffixScale, textOffset, facing.method_10153().method_10144(), light);

        renderTextSide(matrices, vertexConsumers, textRenderer, styledMain, styledSuffix,
                mainTextX, suffixX, scale, suffixScale, textOffset, facing.method_10144(), light);
    }

    /**
     * The text is centred on the block, lowered to -0.29375, turned by the given yaw, flipped 180
     * degrees about a second axis, moved out by textOffset and then scaled, so all translations
     * are in block units.
     */
    private void renderTextSide(class_4587 matrices, class_4597 consumers,
                                class_327 textRenderer, class_2561 mainText, class_2561 suffix,
                                float mainX, float suffixX, float scale, float suffixScale,
                                float textOffset, float rotation, int light) {

        matrices.method_22903();
        matrices.method_22904(0.5, -0.29375, 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-rotation));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(180));
        matrices.method_46416(0, 0, -textOffset);
        matrices.method_22905(scale, scale, scale);

        textRenderer.method_30882(mainText, mainX, 0, -1, false,
                matrices.method_23760().method_23761(), consumers,
                class_327.class_6415.field_33993, 0, light);

        if (suffix != null) {
            matrices.method_22903();
            // Within the main scale, suffixX and -5 are text units, and the added
            // suffixScale/scale gives the suffix an effective scale of 0.006.
            matrices.method_46416(suffixX, -5, 0);
            matrices.method_22905(suffixScale/scale, suffixScale/scale, suffixScale/scale);
            textRenderer.method_30882(suffix, 0, 0, -1, false,
                    matrices.method_23760().method_23761(), consumers,
                    class_327.class_6415.field_33993, 0, light);
            matrices.method_22909();
        }
        // Pairs with the opening push so the next side starts from the caller's transform.
        matrices.method_22909();
    }

    @Override
    public boolean method_3563(TopStreetSignBlockEntity blockEntity) {
        // True for every entity, independent of its state.
        return true;
    }
}
