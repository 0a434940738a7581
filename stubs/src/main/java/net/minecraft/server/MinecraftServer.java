// Stand-in for Minecraft's MinecraftServer: its executor runs each task on the (single) game thread.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) {
        task.run();
    }
}
