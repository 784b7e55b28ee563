/*
 * A seat entity with a near-zero size and no saved data, used as something to ride. On each server
 * tick it discards itself once it carries no passenger, so a seat does not outlive its rider.
 */
package net.welvedex.lakesideblocks.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

public class SitEntity extends class_1297 {

    public SitEntity(class_1299<? extends SitEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true;
    }

    /**
     * Convenience constructor that also places the entity at the given coordinates.
     */
    public SitEntity(class_1937 world, double x, double y, double z, class_1299<? extends SitEntity> type) {
        this(type, world);
        this.method_5814(x, y, z);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Removal runs only where the world is not client-side, so the client follows the server
        // instead of removing the seat on its own.
        if (!this.method_5782() && !this.method_37908().field_9236) {
            this.method_31472();
        }
    }

    @Override
    public boolean method_5767() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // Same 0.001 size as the registered type, returned for every pose.
        return class_4048.method_18385(0.001f, 0.001f);
    }

    @Override
    public boolean method_5787() {
        return false;
    }

    public class_2604 createSpawnPacket() {
        return new class_2604(this);
    }

    @Override
    public double method_5621() {
        return 0;
    }

    @Override
    public class_243 method_19538() {
        return super.method_19538();
    }

    @Override
    public class_2596 method_18002() {
        return createSpawnPacket();
    }
}
