// Stand-in for NeoForge's LivingIncomingDamageEvent: cancelling it stops the damage.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.class_1309;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries only the entity, with no damage source or amount, which NeoForge's event exposes and
 * lets handlers change.
 */
public class LivingIncomingDamageEvent extends Event implements ICancellableEvent {
    private final class_1309 entity;

    public LivingIncomingDamageEvent(class_1309 entity) {
        this.entity = entity;
    }

    public class_1309 getEntity() {
        return entity;
    }
}
