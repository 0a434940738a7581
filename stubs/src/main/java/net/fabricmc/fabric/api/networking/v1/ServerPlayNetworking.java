// Stand-in for Fabric API's ServerPlayNetworking: the server's receiver of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
            PlayPayloadHandler<T> handler) {
        return RECEIVERS.put(type, handler) == null;
    }

    /** What arrives from a client: the payload goes through its codec's bytes to the receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710 payload, class_3222 player) {
        class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ((PlayPayloadHandler) RECEIVERS.get(payload.method_56479())).receive((class_8710) codec.decode(buf), () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
