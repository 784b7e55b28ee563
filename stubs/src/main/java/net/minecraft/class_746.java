// Stand-in for Minecraft's ClientPlayerEntity (class_746): only what this mod uses.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }

    /** closeHandledScreen: the server player's handler closes, then this side's. */
    public void method_7346() {
        class_310 client = class_310.method_1551();
        if (client.serverPlayer != null) {
            client.serverPlayer.field_7512 = null;
        }
        field_7512 = null;
    }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        method_37908().recordSound(new class_1937.PlayedSound(this, method_19538(), sound, category, volume, pitch));
    }
}
