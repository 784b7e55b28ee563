// Stand-in for Minecraft's VoxelShape (class_265): one box or empty, only what this mod uses.
package net.minecraft;

public class class_265 {
    private final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    public class_238 method_1107() {
        if (box == null) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return box;
    }

    public class_265 method_1096(double x, double y, double z) {
        return box == null ? this : new class_265(box.method_989(x, y, z));
    }

    @Override
    public String toString() {
        return box == null ? "VoxelShape[empty]" : "VoxelShape[" + box + "]";
    }
}
