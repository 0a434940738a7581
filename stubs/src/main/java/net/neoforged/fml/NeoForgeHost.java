// Stand-in for NeoForge's FML, the host: creates the @Mod class that neoforge.mods.toml names with a mod bus
// (NeoForge's real bus), then posts the registry, creative tab and payload events on it.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class NeoForgeHost {
    /** The tools tab: the game's own entries, then what the mods add. */
    public static final List<class_1792> TOOLS_TAB = new ArrayList<>(List.of(class_1802.field_42716, class_1802.field_8868));

    private NeoForgeHost() {
    }

    public static void start(Class<?> modClass) throws IOException, ReflectiveOperationException {
        String toml;
        try (InputStream in = ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml")) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !toml.contains("modId = \"" + mod.value() + "\"")) {
            throw new IllegalArgumentException(modClass + " is no @Mod that neoforge.mods.toml names");
        }
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterEvent(Registries.ITEM, class_7923.field_41178));
        modBus.post(new BuildCreativeModeTabContentsEvent(class_7706.field_41060, TOOLS_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
    }
}
