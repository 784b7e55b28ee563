// Stand-in for Minecraft's Random (class_5819): only what this mod uses.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    void setSeed(long seed);

    static class_5819 create(long seed) {
        return new JavaBacked(seed);
    }

    static class_5819 create() {
        // The game seeds an unseeded random from its own seed source, not from java.util.Random.
        return new JavaBacked(new java.util.Random().nextLong());
    }

    final class JavaBacked implements class_5819 {
        private final java.util.Random random;

        JavaBacked(long seed) {
            this.random = new java.util.Random(seed);
        }

        @Override
        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }
    }
}
