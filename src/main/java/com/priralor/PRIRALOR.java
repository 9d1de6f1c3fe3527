/*
 * Forge mod entry point; its constructor registers a ClientWarn instance on the global event bus.
 */
package com.priralor;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("priralor")
public class PRIRALOR {
    public PRIRALOR() {
        MinecraftForge.EVENT_BUS.register(new ClientWarn());
        System.out.println("[PRIRALOR] events registered");
    }
}
