// Stand-in for Minecraft's HitResult (class_239) and its Type (class_240): MISS, BLOCK, ENTITY.
package net.minecraft;

public interface class_239 {
    class_240 method_17783();

    enum class_240 {
        field_1333,
        field_1332,
        field_1331
    }
}
