// Stand-in for Minecraft's DefaultedRegistry (class_7922): only the name, the declared type of some registries.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
