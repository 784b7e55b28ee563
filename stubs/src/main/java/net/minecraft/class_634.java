// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): only the name, which client packet receivers take.
package net.minecraft;

public class class_634 {
}
