// Stand-in for Minecraft's Direction (class_2350): only what this mod uses.
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033("down", -1, 0, -1, 0, class_2351.field_11052),
    field_11036("up", -1, 0, 1, 0, class_2351.field_11052),
    field_11043("north", 2, 0, 0, -1, class_2351.field_11051),
    field_11035("south", 0, 0, 0, 1, class_2351.field_11051),
    field_11039("west", 1, -1, 0, 0, class_2351.field_11048),
    field_11034("east", 3, 1, 0, 0, class_2351.field_11048);

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    private final String name;
    private final int horizontal;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final class_2351 axis;

    class_2350(String name, int horizontal, int offsetX, int offsetY, int offsetZ, class_2351 axis) {
        this.name = name;
        this.horizontal = horizontal;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.axis = axis;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public float method_10144() {
        // Up and down give 0 here, but the game's Direction masks the horizontal index with & 3,
        // so -1 becomes 3 and the angle is 270.
        return horizontal < 0 ? 0.0F : horizontal * 90.0F;
    }

    public class_2351 method_10166() {
        return axis;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetZ() {
        return offsetZ;
    }

    public static class_2350 method_10168(String name) {
        if (name == null) {
            return null;
        }
        for (class_2350 d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    public static class_2350 fromRotation(double yaw) {
        return HORIZONTAL[class_3532.method_15357(yaw / 90.0 + 0.5) & 3];
    }

    @Override
    public String method_15434() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_2351 {
        field_11048,
        field_11052,
        field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }
    }
}
