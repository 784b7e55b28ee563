/*
 * Entity that places a pennant flag along a string, holding the string's start and end points, a
 * parameter t along it, and a tangent direction that callers can turn into yaw and pitch through
 * updateRotationFromTangent. These values live only in memory: the NBT read and write hooks and
 * the data-tracker setup are empty, so every value comes from whichever code calls the setters.
 */
package net.welvedex.lakesideblocks.block.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

public class PennantFlagEntity extends class_1297 {
    /**
     * Defaults to the unit +X direction until setTangent is called.
     */
    private class_243 tangent = new class_243(1, 0, 0);

    public PennantFlagEntity(class_1299<? extends PennantFlagEntity> type, class_1937 world) {
        super(type, world);
    }

    public class_243 getTangent() {
        return tangent;
    }
    public void setTangent(class_243 tangent) {
        this.tangent = tangent;
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override protected void method_5693() {}
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}

    /** Update the entity's yaw and pitch to match the given tangent direction. */
    public void updateRotationFromTangent(class_243 tangent) {
        double tx = tangent.field_1352, ty = tangent.field_1351, tz = tangent.field_1350;
        // Yaw comes from atan2(x, -z), so a tangent of (0,0,-1) gives 0 degrees and (1,0,0) gives
        // 90 degrees.
        double yaw = Math.atan2(tx, -tz);
        double horizontalDist = Math.sqrt(tx * tx + tz * tz);
        // Pitch is the angle above the horizontal plane: for (1,1,0) the horizontal distance is 1,
        // so pitch is 45 degrees; a zero vector gives atan2(0,0), which is 0. The argument is not
        // stored in the tangent field, so callers that want both must also call setTangent.
        double pitch = Math.atan2(ty, horizontalDist);

        this.method_36456((float) Math.toDegrees(yaw));
        this.method_36457((float) Math.toDegrees(pitch));
    }

    private class_243 stringStart = class_243.field_1353;
    private class_243 stringEnd = class_243.field_1353;
    /**
     * Only stored and returned here; nothing in this class clamps it or turns it into a point on
     * the string.
     */
    private double tParameter = 0.0;

    public class_243 getStringStart() { return stringStart; }
    public void setStringStart(class_243 stringStart) { this.stringStart = stringStart; }

    public class_243 getStringEnd() {
        return stringEnd;
    }
    public void setStringEnd(class_243 stringEnd) {
        this.stringEnd = stringEnd;
    }

    public double getTParameter() {
        return tParameter;
    }
    public void setTParameter(double tParameter) {
        this.tParameter = tParameter;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // The hitbox is a fixed 0.5 by 0.5 block for every pose.
        return class_4048.method_18385(0.5f, 0.5f);
    }
}
