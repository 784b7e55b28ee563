/*
 * Lets the player edit a pennant connection's list of flag textures. Edits go to a private copy,
 * selectedTextures, and only the Done button writes them back into the connection, so closing any
 * other way discards them. Adding or removing a slot rebuilds every widget through recreateScreen,
 * while cycling a slot's colour updates its button in place.
 */
package net.welvedex.lakesideblocks.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class PatternSelectionScreen extends class_437 {
    /**
     * Cycle order for slot colours; index 0, red, is also given to new slots and to textures not
     * found here.
     */
    private static final class_2960[] AVAILABLE_TEXTURES = {
            new class_2960("lakesideblocks", "textures/block/flags/flag_red.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_blue.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_yellow.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_green.png"),
            new class_2960("lakesideblocks", "textures/block/flags/flag_white.png")
    };

    private final PennantToolItem.Connection connection;
    private final List<class_2960> selectedTextures = new ArrayList<>();
    /**
     * Kept parallel to selectedTextures: button i shows slot i, which cycleTexture relies on.
     */
    private final List<class_4185> slotButtons = new ArrayList<>(); // Track our button widgets

    public PatternSelectionScreen(PennantToolItem.Connection conn) {
        super(class_2561.method_30163("Select Pattern"));
        this.connection = conn;
        selectedTextures.addAll(conn.patternTextures);
    }

    @Override
    protected void method_25426() {
        // init runs again on every rebuild and resize, so the previous layout's buttons are
        // dropped from this list first.
        slotButtons.clear(); // Clear previous buttons
        int startX = this.field_22789 / 2 - 90;
        int startY = this.field_22790 / 2 - 40;

        // Create texture selection buttons for each slot
        for(int i = 0; i < selectedTextures.size(); i++) {
            final int index = i;
            FlagButtonWidget button = new FlagButtonWidget(
                    startX + (i * 30),
                    startY,
                    24, 24,
                    selectedTextures.get(i),
                    b -> cycleTexture(index)
            );

            this.method_37063(button);
            slotButtons.add(button);
        }

        // Add/Remove pattern buttons with recreateScreen()
        this.method_37063(class_4185.method_46430(class_2561.method_30163("+"), b -> {
            // Caps the list at six slots, and a press at six does nothing. Slots sit 30 pixels
            // apart, so six span startX to startX + 174, just short of this button at startX +
            // 180.
            if (selectedTextures.size() < 6) {
                selectedTextures.add(AVAILABLE_TEXTURES[0]);
                recreateScreen();
            }
        }).method_46434(startX + 180, startY, 20, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_30163("-"), b -> {
            // Keeps at least two slots.
            if (selectedTextures.size() > 2) {
                selectedTextures.remove(selectedTextures.size() - 1);
                recreateScreen();
            }
        }).method_46434(startX - 30, startY, 20, 20).method_46431());

        // Done button
        this.method_37063(class_4185.method_46430(class_2561.method_30163("Done"), b -> {
            // The only place the edited list is copied into the connection.
            connection.patternTextures.clear();
            connection.patternTextures.addAll(selectedTextures);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 30, startY + 40, 60, 20).method_46431());
    }

    // Helper method to recreate the screen
    private void recreateScreen() {
        // Re-runs init at the current size, rebuilding the slot buttons from the updated list.
        this.method_25423(field_22787, field_22789, field_22790);
    }

    /**
     * Moves a slot to the next colour and wraps: white at index 4 goes to (4 + 1) % 5 = 0, red. A
     * texture not in the list leaves nextIndex at 0, so that slot also becomes red.
     */
    private void cycleTexture(int index) {
        class_2960 current = selectedTextures.get(index);
        int nextIndex = 0;
        for(int i = 0; i < AVAILABLE_TEXTURES.length; i++) {
            if(AVAILABLE_TEXTURES[i].equals(current)) {
                nextIndex = (i + 1) % AVAILABLE_TEXTURES.length;
                break;
            }
        }
        class_2960 newTexture = AVAILABLE_TEXTURES[nextIndex];
        selectedTextures.set(index, newTexture);

        // Update the button's texture
        if (index < slotButtons.size()) {
            // The cast holds because init adds only FlagButtonWidgets to this list.
            FlagButtonWidget button = (FlagButtonWidget) slotButtons.get(index);
            button.setTexture(newTexture);
        }
    }
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        // Title
        String title = "Pennant Pattern Selector";
        // Centres the title horizontally at y 20, drawn after the widgets.
        int x = (this.field_22789 - field_22793.method_1727(title)) / 2;
        context.method_51433(field_22793, title, x, 20, 0xFFFFFF, false);

    }
}
