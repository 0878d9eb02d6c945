package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft's command source: the player who typed a command, on its server.
 */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    /** The player who ran the command. */
    public ServerPlayer m_81375_() { return player; }

    public MinecraftServer getServer() { return server; }
}
