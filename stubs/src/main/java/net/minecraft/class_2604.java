// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): only what this mod uses.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    private final class_1299<?> type;
    private final class_243 pos;

    public class_2604(class_1297 entity) {
        this.type = entity.getType();
        this.pos = entity.method_19538();
    }

    public class_1299<?> getEntityType() {
        return type;
    }

    public class_243 getPos() {
        return pos;
    }
}
