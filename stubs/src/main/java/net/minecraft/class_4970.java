// Stand-in for Minecraft's AbstractBlock (class_4970): only what this mod uses.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The collidable flag is read from the settings on every call here, whereas the game
        // copies it into the block when the block is built, so later changes to the settings take
        // effect only in this stub.
        return settings.collidable ? state.method_26204().method_9530(state, world, pos, context) : class_259.method_1073();
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_2251 getSettings() {
        return settings;
    }

    /** AbstractBlockState: its neighborUpdate hands the update on to the block. */
    public abstract static class class_4971 {
        /**
         * This is abstract here, unlike the game, where the state returns the block it was created
         * for.
         */
        public abstract class_2248 method_26204();

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            method_26204().method_9612((class_2680) this, world, pos, sourceBlock, sourcePos, notify);
        }
    }

    public static class class_2251 {
        public float hardness;
        public float resistance;
        public boolean opaque = true;
        public boolean collidable = true;

        protected class_2251() {
        }

        protected class_2251(class_2251 other) {
            this.hardness = other.hardness;
            this.resistance = other.resistance;
            this.opaque = other.opaque;
            this.collidable = other.collidable;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }
}
