// Stand-in for Fabric API's FabricBlockEntityTypeBuilder: only what this mod uses.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import com.mojang.datafixers.types.Type;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private final class_2591.class_2592<T> builder;

    private FabricBlockEntityTypeBuilder(class_2591.class_2592<T> builder) {
        this.builder = builder;
    }

    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder<>(class_2591.class_2592.<T>method_20528(factory::create, blocks));
    }

    public class_2591<T> build(Type<?> type) {
        return builder.method_11034(type);
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 blockPos, class_2680 blockState);
    }
}
