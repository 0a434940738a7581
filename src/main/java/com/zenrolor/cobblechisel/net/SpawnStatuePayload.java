/*
 * Carries a statue spawn request from client to server: the StatueSettings, a world position and a
 * yaw. CODEC pairs write with read, and both must keep the same field order: settings first, then
 * the three position coordinates, then yaw. If the order differs, decoding misreads every later
 * field.
 */
package com.zenrolor.cobblechisel.net;

import com.zenrolor.cobblechisel.CobbleChisel;
import com.zenrolor.cobblechisel.StatueSettings;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Client -> server: spawn a statue at {@code pos} facing {@code yaw} using these settings. */
public record SpawnStatuePayload(StatueSettings settings, class_243 pos, float yaw) implements class_8710 {

    /**
     * TYPE ties this payload to the spawn_statue id. The method at the end of the record returns
     * it, and the Fabric entry point registers it together with CODEC.
     */
    public static final class_8710.class_9154<SpawnStatuePayload> TYPE =
            new class_8710.class_9154<>(CobbleChisel.id("spawn_statue"));

    public static final class_9139<class_2540, SpawnStatuePayload> CODEC =
            class_9139.method_56438(SpawnStatuePayload::write, SpawnStatuePayload::read);

    private void write(class_2540 buf) {
        settings.write(buf);
        buf.method_52940(pos.field_1352);
        buf.method_52940(pos.field_1351);
        buf.method_52940(pos.field_1350);
        buf.method_52941(yaw);
    }

    private static SpawnStatuePayload read(class_2540 buf) {
        StatueSettings settings = StatueSettings.read(buf);
        class_243 pos = new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
        return new SpawnStatuePayload(settings, pos, buf.readFloat());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
