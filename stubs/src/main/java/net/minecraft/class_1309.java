// Stand-in for Minecraft's LivingEntity (class_1309): head and body yaw, and damage that the loaders' hooks may refuse.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6259;
    public float field_6283;
    public float field_6220;

    public class_1309(class_1937 world) {
        super(world);
    }

    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    public void method_5636(float bodyYaw) {
        field_6283 = bodyYaw;
    }

    /** Returns whether the damage was taken. */
    public boolean method_5643(class_1282 source, float amount) {
        return ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)
                && !NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this)).isCanceled();
    }
}
