// Stand-in for NeoForge's RegisterEvent: posted once a registry; a mod registers into the one whose key it names.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.neoforged.bus.api.Event;

/**
 * Offers only the consumer form of register, without NeoForge's getRegistryKey, getRegistry or
 * supplier overload.
 */
public class RegisterEvent extends Event {
    private final class_5321<?> key;
    private final class_2378<?> registry;

    public <T> RegisterEvent(class_5321<class_2378<T>> key, class_2378<T> registry) {
        this.key = key;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(class_5321<? extends class_2378<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (registryKey.equals(key)) {
            consumer.accept((id, value) -> class_2378.method_10230((class_2378<T>) registry, id, value));
        }
    }

    public interface RegisterHelper<T> {
        void register(class_2960 id, T value);
    }
}
