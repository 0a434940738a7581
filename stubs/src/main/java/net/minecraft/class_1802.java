// Stand-in for Minecraft's Items (class_1802): the brush, and the shears that the tools tab lists after it.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_42716 = register("brush");
    public static final class_1792 field_8868 = register("shears");

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name),
                new class_1792(new class_1792.class_1793()));
    }
}
