// Stand-in for NeoForge's IPayloadContext: the sending player, and work queued on the server.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.class_1657;

public interface IPayloadContext {
    class_1657 player();

    CompletableFuture<Void> enqueueWork(Runnable task);
}
