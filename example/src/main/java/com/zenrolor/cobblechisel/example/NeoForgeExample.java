// Example: starts the mod through the NeoForge host stand-in and plays the same short session as the Fabric example.
package com.zenrolor.cobblechisel.example;

import com.zenrolor.cobblechisel.neoforge.CobbleChiselNeoForge;
import net.neoforged.fml.NeoForgeHost;

public final class NeoForgeExample {
    public static void main(String[] args) throws Exception {
        NeoForgeHost.start(CobbleChiselNeoForge.class);
        FabricExample.play();
    }
}
