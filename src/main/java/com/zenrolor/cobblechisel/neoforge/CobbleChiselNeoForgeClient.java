/*
 * Sets up the client side. It initialises ChiselClient, gives it NeoForge's send-to-server as its
 * payload sender, and ticks it after every client tick.
 */
package com.zenrolor.cobblechisel.neoforge;

import com.zenrolor.cobblechisel.client.ChiselClient;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

final class CobbleChiselNeoForgeClient {
    private CobbleChiselNeoForgeClient() {}

    static void init() {
        ChiselClient.init();
        ChiselClient.sender = payload -> PacketDistributor.sendToServer(payload);
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, e -> ChiselClient.tick(Minecraft.getInstance()));
    }
}
