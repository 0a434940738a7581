// Stand-in for NeoForge's PlayerInteractEvent, with EntityInteract and EntityInteractSpecific: cancelling one ends
// the interaction with its cancellation result.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final class_1657 player;
    private final class_1268 hand;
    /**
     * The target sits on the base class here, while NeoForge keeps it on the entity subclasses and
     * gives the base class a position and face.
     */
    private final class_1297 target;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    PlayerInteractEvent(class_1657 player, class_1268 hand, class_1297 target) {
        this.player = player;
        this.hand = hand;
        this.target = target;
    }

    public class_1657 getEntity() {
        return player;
    }

    public class_1937 getLevel() {
        return player.method_37908();
    }

    public class_1268 getHand() {
        return hand;
    }

    public class_1297 getTarget() {
        return target;
    }

    public InteractionResult getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(InteractionResult result) {
        cancellationResult = result;
    }

    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        public EntityInteract(class_1657 player, class_1268 hand, class_1297 target) {
            super(player, hand, target);
        }
    }

    /**
     * Lacks the local hit position that NeoForge's EntityInteractSpecific gives through
     * getLocalPos.
     */
    public static class EntityInteractSpecific extends PlayerInteractEvent implements ICancellableEvent {
        public EntityInteractSpecific(class_1657 player, class_1268 hand, class_1297 target) {
            super(player, hand, target);
        }
    }
}
