// Stand-in for Minecraft's ClientPlayPacketListener (class_2602): only the name, used as a packet's listener type.
package net.minecraft;

public interface class_2602 {
}
