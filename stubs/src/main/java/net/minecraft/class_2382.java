// Stand-in for Minecraft's Vec3i (class_2382): only what this mod uses.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    protected class_2382 setX(int x) {
        this.x = x;
        return this;
    }

    protected class_2382 setY(int y) {
        this.y = y;
        return this;
    }

    protected class_2382 setZ(int z) {
        this.z = z;
        return this;
    }

    /**
     * The differences are taken in int before widening, so one beyond the int range wraps, unlike
     * the game, which subtracts in double.
     */
    public double method_10262(class_2382 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public int compareTo(class_2382 other) {
        if (y != other.y) {
            return y - other.y;
        }
        if (z != other.z) {
            return z - other.z;
        }
        return x - other.x;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof class_2382 v)) {
            return false;
        }
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
