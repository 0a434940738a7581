// Stand-in alias: Mojang's name for ActionResult (class_1269), as the NeoForge files call it.
package net.minecraft.world;

import net.minecraft.class_1269;

public interface InteractionResult {
    InteractionResult PASS = class_1269.field_5811;
}
