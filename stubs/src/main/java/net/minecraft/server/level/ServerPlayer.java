// Stand-in alias: Mojang's name for ServerPlayerEntity (class_3222), as the NeoForge files call it.
package net.minecraft.server.level;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ServerPlayer extends class_3222 {
    public ServerPlayer(class_3218 world) {
        super(world);
    }
}
