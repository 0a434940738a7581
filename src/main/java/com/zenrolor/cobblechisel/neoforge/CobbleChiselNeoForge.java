/*
 * Connects the chisel mod to NeoForge. On the mod bus it registers the chisel item, offers the
 * item in the tools-and-utilities creative tab, and registers a client-to-server statue-spawn
 * payload. On the game bus it forwards entity joins, incoming damage, entity interactions and
 * attacks to the shared CobbleChisel logic. That logic's answer decides whether each event is
 * cancelled.
 */
package com.zenrolor.cobblechisel.neoforge;

import com.zenrolor.cobblechisel.CobbleChisel;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("cobblechisel")
public class CobbleChiselNeoForge {
    public CobbleChiselNeoForge(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, e ->
                e.register(Registries.ITEM,
                        helper -> helper.register(CobbleChisel.id("chisel"), CobbleChisel.createItem())));

        modBus.addListener(BuildCreativeModeTabContentsEvent.class, e -> {
            // The check looks only at the path of the tab's key, so the item goes into any tab
            // whose key path is "tools_and_utilities", whatever its namespace.
            if (e.getTabKey().location().getPath().equals("tools_and_utilities")) {
                e.accept(CobbleChisel.createItem());
            }
        });

        // The registrar's argument "1" is the protocol version for this payload channel. The
        // handler passes its work to enqueueWork so that spawning runs on the main server thread,
        // not the network thread.
        modBus.addListener(RegisterPayloadHandlersEvent.class, e ->
                e.registrar("1")
                        .playToServer(SpawnStatuePayload.TYPE, SpawnStatuePayload.CODEC, (payload, ctx) ->
                                ctx.enqueueWork(() -> {
                                    // The handler acts only when the sender is a ServerPlayer; any
                                    // other payload is dropped without a reply.
                                    if (ctx.player() instanceof ServerPlayer sp) {
                                        CobbleChisel.handleSpawn(sp, payload);
                                    }
                                })));

        NeoForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class,
                e -> CobbleChisel.onEntityLoaded(e.getEntity(), e.getLevel()));
        NeoForge.EVENT_BUS.addListener(LivingIncomingDamageEvent.class, e -> {
            if (CobbleChisel.shouldBlockDamage(e.getEntity())) e.setCanceled(true);
        });
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.EntityInteract.class, e -> {
            InteractionResult r = CobbleChisel.onUseEntity(e.getEntity(), e.getLevel(), e.getHand(), e.getTarget());
            // Any result other than PASS becomes the interaction's result and cancels the event,
            // so later handlers do not also process the click.
            if (r != InteractionResult.PASS) { e.setCancellationResult(r); e.setCanceled(true); }
        });
        // The position-specific interact event goes to the same handler, so a chisel use is caught
        // whichever of the two events fires.
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.EntityInteractSpecific.class, e -> {
            InteractionResult r = CobbleChisel.onUseEntity(e.getEntity(), e.getLevel(), e.getHand(), e.getTarget());
            if (r != InteractionResult.PASS) { e.setCancellationResult(r); e.setCanceled(true); }
        });
        NeoForge.EVENT_BUS.addListener(AttackEntityEvent.class, e -> {
            InteractionResult r = CobbleChisel.onAttackEntity(e.getEntity(), e.getEntity().level(), e.getTarget());
            // For attacks only cancellation matters; a non-PASS result is not passed on.
            if (r != InteractionResult.PASS) e.setCanceled(true);
        });

        // Client setup runs only on the client distribution, so a dedicated server never runs it.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CobbleChiselNeoForgeClient.init();
        }
        CobbleChisel.LOGGER.info("Cobblemon - Chisel ready (NeoForge).");
    }
}
