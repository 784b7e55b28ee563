// Stand-in for Minecraft's Entity (class_1297): only what this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public boolean field_5960;
    private double x, y, z;
    private float yaw, pitch;
    private boolean sneaking;
    private boolean removed;
    @Nullable
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public abstract class_2596<class_2602> method_18002();

    /**
     * Does nothing here, while Minecraft's Entity ticks its base state.
     */
    public void method_5773() {
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_2350 getHorizontalFacing() {
        return class_2350.fromRotation(yaw);
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.getDimensions();
    }

    public class_238 getBoundingBox() {
        class_4048 size = method_18377(class_4050.field_18076);
        double half = size.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + size.height, z + half);
    }

    public float getEyeHeight() {
        return method_18377(class_4050.field_18076).height * 0.85f;
    }

    public class_243 method_33571() {
        return new class_243(x, y + getEyeHeight(), z);
    }

    /**
     * tickDelta is ignored here and in the rotation vector below: no earlier position or angles
     * are kept, whereas Minecraft interpolates.
     */
    public class_243 method_5836(float tickDelta) {
        return method_33571();
    }

    public final class_243 method_5828(float tickDelta) {
        double pitchRad = pitch * Math.PI / 180.0;
        double yawRad = -yaw * Math.PI / 180.0;
        double cosYaw = Math.cos(yawRad);
        double sinYaw = Math.sin(yawRad);
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        return new class_243(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public double method_5649(double x, double y, double z) {
        return method_19538().squaredDistanceTo(x, y, z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.recordSound(new class_1937.PlayedSound(null, method_19538(), sound, class_3419.field_15245, volume, pitch));
    }

    public boolean method_5767() {
        return false;
    }

    public boolean method_5810() {
        return true;
    }

    public boolean method_5787() {
        return true;
    }

    public double method_5621() {
        return method_18377(class_4050.field_18076).height * 0.75;
    }

    /**
     * Remounting the current vehicle succeeds here, while Minecraft returns false; vehicle loops
     * and passenger limits go unchecked.
     */
    public boolean method_5804(class_1297 entity) {
        if (entity == this || entity.isRemoved()) {
            return false;
        }
        stopRiding();
        this.vehicle = entity;
        entity.passengers.add(this);
        method_5814(entity.x, entity.y + entity.method_5621(), entity.z);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    @Nullable
    public class_1297 getVehicle() {
        return vehicle;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    /**
     * Only passengers are let go; this entity stays on its own vehicle, whereas Minecraft's
     * Entity, on this call, also stops it riding.
     */
    public void method_31472() {
        removed = true;
        for (class_1297 passenger : List.copyOf(passengers)) {
            passenger.stopRiding();
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
