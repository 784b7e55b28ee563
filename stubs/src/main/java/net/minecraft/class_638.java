// Stand-in for Minecraft's ClientWorld (class_638): only what this mod uses.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    /** Applies a block entity update packet from the server, as the client's network handler does. */
    public void onBlockEntityUpdate(class_2622 packet) {
        class_2586 blockEntity = method_8321(packet.getPos());
        if (blockEntity != null && blockEntity.getType() == packet.getBlockEntityType()) {
            blockEntity.method_11014(packet.getNbt());
        }
    }
}
