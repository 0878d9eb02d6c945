/*
 * Registers this mod's chat commands when the server starts. The constructor adds onServerStarting
 * to the Forge event bus, and that handler passes the server's command dispatcher to
 * EtherianCommands.register.
 */
package com.daltenex.etheriancodex;

import com.daltenex.etheriancodex.commands.EtherianCommands;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(EtherianCodex.MODID)
public class EtherianCodex {
    public static final String MODID = "etheriancodex";

    public EtherianCodex() {
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Grab the server and register our commands
        EtherianCommands.register(event.getServer().m_129892_().m_82094_());
    }
}
