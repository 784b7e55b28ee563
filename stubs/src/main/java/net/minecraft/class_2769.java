// Stand-in for Minecraft's Property (class_2769): only what this mod uses.
package net.minecraft;

import java.util.Collection;

/**
 * Equality is by identity here; Minecraft's compares name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    public abstract Collection<T> getValues();

    @Override
    public String toString() {
        return name;
    }
}
