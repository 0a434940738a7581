// Stand-in for Minecraft's MinecraftClient (class_310): the player, the world, the crosshair target and the open
// screen; a tick ends with the loaders' end-of-tick hooks and then draws the frame, which ages each Pokemon's model.
package net.minecraft;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 640, 360);
        }
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (class_1297 entity : field_1687.method_18112()) {
            if (entity instanceof PokemonEntity pokemon && pokemon.getDelegate() instanceof PosableState state) {
                state.incrementAge(pokemon);
            }
        }
    }
}
