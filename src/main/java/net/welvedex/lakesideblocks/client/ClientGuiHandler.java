/*
 * Client-only helper that opens the pennant pattern selection screen for a connection, replacing
 * whatever screen is shown at the time.
 */
package net.welvedex.lakesideblocks.client;

import net.welvedex.lakesideblocks.client.screen.PatternSelectionScreen;
import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientGuiHandler {
    public static void openPatternScreen(PennantToolItem.Connection conn) {
        class_310.method_1551().method_1507(new PatternSelectionScreen(conn));
    }
}
