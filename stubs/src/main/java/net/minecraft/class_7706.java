// Stand-in for Minecraft's ItemGroups (class_7706): only the two vanilla groups this mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41062 = register("ingredients");
    public static final class_5321<class_1761> field_41060 = register("tools_and_utilities");

    private static class_5321<class_1761> register(String id) {
        class_2378.method_10230(class_7923.field_44687, new class_2960(id),
                new class_1761.class_7913().method_47321(class_2561.method_43471("itemGroup." + id)).method_47324());
        return class_5321.of(class_1761.REGISTRY_ID, new class_2960(id));
    }
}
