package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Forge's event posted while a server starts.
 */
public class ServerStartingEvent {
    private final MinecraftServer server;

    public ServerStartingEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
}
