/*
 * Declares the mod's sound events as static constants, each registered when the class is first
 * initialised. registerSounds only logs, and calling it initialises the class, which is what runs
 * those registrations.
 */
package net.welvedex.lakesideblocks.sound;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_3414 GHOSTMONEY_GOONER = registerSoundEvent("ghostmoney_gooner");
    public static final class_3414 PENNANT_STRING_PLACE = registerSoundEvent("pennant_string_place");

    /**
     * The id is "lakesideblocks:" plus name, and the event is registered under that same id.
     */
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = new class_2960("lakesideblocks", name);
        // The registry call returns the value it registered, so each constant is the same instance
        // the registry holds. The payphone and pennant tests match played sounds against these
        // instances by identity.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void registerSounds() {
        LakesideBlocks.LOGGER.info("Registering Sounds for lakesideblocks");
    }
}
