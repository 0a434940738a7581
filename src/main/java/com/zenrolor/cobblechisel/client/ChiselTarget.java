package com.zenrolor.cobblechisel.client;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;

/** Where the chiseler is aiming, computed client-side and sent along with the spawn request. */
public record ChiselTarget(class_243 pos, float yaw) {
    public static ChiselTarget compute(class_310 client) {
        if (client.field_1724 == null) {
            // Without a player, the target falls back to the origin with yaw 0.
            return new ChiselTarget(class_243.field_1353, 0.0F);
        }
        // The player's yaw turned by 180 degrees, so the statue faces back toward the chiseler.
        float yaw = class_3532.method_15393(client.field_1724.method_36454() + 180.0F);
        class_239 hit = client.field_1765;
        if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) {
            // On a block hit, the statue stands in the block next to the hit face, centred on X
            // and Z.
            class_2338 placed = blockHit.method_17777().method_10093(blockHit.method_17780());
            return new ChiselTarget(new class_243(placed.method_10263() + 0.5, placed.method_10264(), placed.method_10260() + 0.5), yaw);
        }
        // Otherwise it is placed 4 blocks along the look direction from the eye.
        class_243 eye = client.field_1724.method_33571();
        class_243 target = eye.method_1019(client.field_1724.method_5828(1.0F).method_1021(4.0));
        return new ChiselTarget(target, yaw);
    }
}
