/*
 * Top and bottom part values; asString returns the lowercase name used when the value is
 * serialized.
 */
package net.welvedex.lakesideblocks.block.util;

import net.minecraft.class_3542;

public enum TrimPart implements class_3542 {
    TOP("top"),
    BOTTOM("bottom");

    private final String name;

    TrimPart(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
