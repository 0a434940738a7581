// Stand-in for Minecraft's ServerWorld (class_3218): spawning an entity loads it, which the loaders' hooks hear.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    /**
     * This always returns true, where Minecraft returns false when it refuses the entity, as for a
     * duplicate UUID.
     */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
