// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): only what this mod uses.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    public class_2604(class_1297 entity) {
    }
}
