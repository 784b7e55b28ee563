/*
 * Base, left, right and full trim states; asString returns the lowercase name used when each value
 * is serialized.
 */
package net.welvedex.lakesideblocks.block.util;

import net.minecraft.class_3542;

public enum TrimState implements class_3542 {
    BASE("base"),
    LEFT("left"),
    RIGHT("right"),
    FULL("full");

    private final String name;

    TrimState(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
