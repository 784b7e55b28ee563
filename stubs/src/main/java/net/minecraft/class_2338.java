// Stand-in for Minecraft's BlockPos (class_2338): only what this mod uses.
package net.minecraft;

public class class_2338 extends class_2382 {
    private static final int BITS_X = 26;
    private static final int BITS_Z = 26;
    private static final int BITS_Y = 12;
    private static final long MASK_X = (1L << BITS_X) - 1L;
    private static final long MASK_Y = (1L << BITS_Y) - 1L;
    private static final long MASK_Z = (1L << BITS_Z) - 1L;
    private static final int SHIFT_Z = BITS_Y;
    private static final int SHIFT_X = BITS_Y + BITS_Z;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338(class_3532.method_15357(pos.method_10216()),
                class_3532.method_15357(pos.method_10214()),
                class_3532.method_15357(pos.method_10215()));
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed >> SHIFT_X);
        int y = (int) (packed << (64 - BITS_Y) >> (64 - BITS_Y));
        int z = (int) (packed << (64 - SHIFT_X) >> (64 - BITS_Z));
        return new class_2338(x, y, z);
    }

    public long method_10063() {
        long l = 0L;
        l |= ((long) method_10263() & MASK_X) << SHIFT_X;
        l |= ((long) method_10264() & MASK_Y);
        l |= ((long) method_10260() & MASK_Z) << SHIFT_Z;
        return l;
    }

    public class_2338 method_10084() {
        return new class_2338(method_10263(), method_10264() + 1, method_10260());
    }

    public class_2338 down() {
        return new class_2338(method_10263(), method_10264() - 1, method_10260());
    }

    public class_2338 method_10093(class_2350 dir) {
        return method_10069(dir.getOffsetX(), dir.getOffsetY(), dir.getOffsetZ());
    }

    /**
     * Always builds a new position, whereas the game returns this same position when all three
     * offsets are 0.
     */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10062() {
        return this;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}";
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_33098(int y) {
            setY(y);
            return this;
        }

        public class_2339 set(int x, int y, int z) {
            setX(x);
            setY(y);
            setZ(z);
            return this;
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(method_10263(), method_10264(), method_10260());
        }
    }
}
