// Stand-in for Minecraft's ActionResult (class_1269): SUCCESS, CONSUME, PASS and FAIL.
package net.minecraft;

import net.minecraft.world.InteractionResult;

public enum class_1269 implements InteractionResult {
    field_5812,
    field_21466,
    field_5811,
    field_5814;

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
