// Stand-in for NeoForge's PayloadRegistrar: the codec and server handler of each client-to-server payload type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Keeps codecs and handlers in static maps shared by all registrars, with no network version
 * check, unlike NeoForge.
 */
public class PayloadRegistrar {
    public static final Map<class_8710.class_9154<?>, class_9139<? super class_2540, ?>> CODECS = new HashMap<>();
    public static final Map<class_8710.class_9154<?>, IPayloadHandler<?>> HANDLERS = new HashMap<>();

    public <T extends class_8710> PayloadRegistrar playToServer(class_8710.class_9154<T> type,
            class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        CODECS.put(type, codec);
        HANDLERS.put(type, handler);
        return this;
    }
}
