/*
 * Sets up the shared client code under Fabric: it initialises ChiselClient, gives it Fabric's
 * client send method as its outgoing sender, and runs its tick at the end of every client tick.
 */
package com.zenrolor.cobblechisel.fabric;

import com.zenrolor.cobblechisel.client.ChiselClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/** Fabric client entry point. */
public class CobbleChiselFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ChiselClient.init();
        ChiselClient.sender = ClientPlayNetworking::send;
        ClientTickEvents.END_CLIENT_TICK.register(ChiselClient::tick);
    }
}
