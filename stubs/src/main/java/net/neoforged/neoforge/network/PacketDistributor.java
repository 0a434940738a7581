// Stand-in for NeoForge's PacketDistributor: a payload sent to the server goes through its codec's bytes to the
// registered handler, with the server's player, and its queued work runs on the server.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToServer(class_8710 payload) {
        class_3222 player = class_310.method_1551().field_1724.connection;
        class_9139 codec = PayloadRegistrar.CODECS.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ((IPayloadHandler) PayloadRegistrar.HANDLERS.get(payload.method_56479())).handle(codec.decode(buf),
                new IPayloadContext() {
                    @Override
                    public class_1657 player() {
                        return player;
                    }

                    @Override
                    public CompletableFuture<Void> enqueueWork(Runnable task) {
                        return CompletableFuture.runAsync(task, player.method_5682()::execute);
                    }
                });
    }
}
