// Stand-in alias: Mojang's name for MinecraftClient (class_310), as the NeoForge files call it.
package net.minecraft.client;

import net.minecraft.class_310;

public final class Minecraft {
    public static class_310 getInstance() {
        return class_310.method_1551();
    }
}
