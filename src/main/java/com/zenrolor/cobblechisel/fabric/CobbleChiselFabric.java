/*
 * Wires the mod into Fabric on the common side. It registers the chisel item and places it in an
 * existing creative tab, then registers the client-to-server statue payload and its receiver. It
 * also hooks the server entity, damage, use and attack events. Each hook only adapts its arguments
 * and forwards them to static methods on CobbleChisel, so the behaviour lives there and this class
 * only decides which event feeds which method.
 */
package com.zenrolor.cobblechisel.fabric;

import com.zenrolor.cobblechisel.CobbleChisel;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Fabric entry point. */
public class CobbleChiselFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, CobbleChisel.id("chisel"), CobbleChisel.createItem());
        // Fabric's item group event inserts CobbleChisel.CHISEL directly after the given vanilla
        // item in that tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.addAfter(class_1802.field_42716, CobbleChisel.CHISEL));

        PayloadTypeRegistry.playC2S().register(SpawnStatuePayload.TYPE, SpawnStatuePayload.CODEC);

        // The spawn is handed to the server's executor instead of running directly inside the
        // packet callback.
        ServerPlayNetworking.registerGlobalReceiver(SpawnStatuePayload.TYPE,
                (payload, context) -> context.player().method_5682().execute(
                        () -> CobbleChisel.handleSpawn(context.player(), payload)));

        ServerEntityEvents.ENTITY_LOAD.register(CobbleChisel::onEntityLoaded);
        // ALLOW_DAMAGE cancels damage when a listener returns false, so any entity that
        // shouldBlockDamage flags takes no damage.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !CobbleChisel.shouldBlockDamage(entity));
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) ->
                CobbleChisel.onUseEntity(player, level, hand, entity));
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hit) ->
                CobbleChisel.onAttackEntity(player, level, entity));

        CobbleChisel.LOGGER.info("Cobblemon - Chisel ready (Fabric).");
    }
}
