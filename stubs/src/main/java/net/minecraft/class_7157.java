// Stand-in for Minecraft's CommandRegistryAccess (class_7157): only the name, which command callbacks take.
package net.minecraft;

public interface class_7157 {
}
