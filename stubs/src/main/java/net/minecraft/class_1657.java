// Stand-in for Minecraft's PlayerEntity (class_1657): held items, messages, and using or attacking an entity,
// which the loaders' hooks may refuse.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class class_1657 extends class_1309 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    /** The messages the player was sent, in order. */
    public final List<class_2561> messages = new ArrayList<>();
    public boolean creative;

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public boolean method_7337() {
        return creative;
    }

    /**
     * The overlay flag is ignored and every message goes into the list, where Minecraft shows an
     * overlay message on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public float method_5751() {
        return 1.62F;
    }

    /**
     * This only asks the loaders' hooks and then passes, unlike Minecraft, which goes on to the
     * entity's and the item's own interaction.
     */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811) {
            return result;
        }
        for (PlayerInteractEvent event : List.of(new PlayerInteractEvent.EntityInteractSpecific(this, hand, entity),
                new PlayerInteractEvent.EntityInteract(this, hand, entity))) {
            if (((ICancellableEvent) NeoForge.EVENT_BUS.post(event)).isCanceled()) {
                return (class_1269) event.getCancellationResult();
            }
        }
        return class_1269.field_5811;
    }

    /**
     * This deals a fixed 1 damage, where Minecraft works the damage out from the player's attack
     * attributes.
     */
    public void method_7324(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null)
                == class_1269.field_5811
                && !NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()
                && target instanceof class_1309 living) {
            living.method_5643(new class_1282(), 1);
        }
    }
}
