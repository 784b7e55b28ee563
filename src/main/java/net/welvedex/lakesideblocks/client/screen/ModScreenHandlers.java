/*
 * Creates and registers the two sign screen handler types; each factory reads the block position
 * that the opening packet carries. register must run before any handler is built, because
 * StreetSignScreenHandler passes STREET_SIGN_SCREEN_HANDLER_TYPE, which stays null until then.
 */
package net.welvedex.lakesideblocks.client.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ModScreenHandlers {
    public static class_3917<StreetSignScreenHandler> STREET_SIGN_SCREEN_HANDLER_TYPE;
    public static class_3917<TopStreetSignScreenHandler> TOP_STREET_SIGN_SCREEN_HANDLER_TYPE;

    public static void register() {
        STREET_SIGN_SCREEN_HANDLER_TYPE = ScreenHandlerRegistry.registerExtended(
                new class_2960("lakesideblocks", "street_sign"),
                (syncId, inv, buf) -> new StreetSignScreenHandler(syncId, inv, buf.method_10811())
        );

        TOP_STREET_SIGN_SCREEN_HANDLER_TYPE = ScreenHandlerRegistry.registerExtended(
                new class_2960("lakesideblocks", "top_street_sign"),
                (syncId, inv, buf) -> new TopStreetSignScreenHandler(syncId, inv, buf.method_10811())
        );

    }
}
