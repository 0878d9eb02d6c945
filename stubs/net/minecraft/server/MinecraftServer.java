package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Stand-in for Minecraft's server with its mod loader: it creates one @Mod class, posts
 * ServerStartingEvent, then runs lines `<player> /<command>` from standard input as those players.
 */
public class MinecraftServer {
    private final Commands commands = new Commands();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    private MinecraftServer(String... playerNames) {
        for (String name : playerNames) players.put(name, new ServerPlayer(name));
    }

    /** The server's commands. */
    public Commands m_129892_() { return commands; }

    /** The player of that name online, or null. */
    public ServerPlayer getPlayer(String name) { return players.get(name); }

    /** Creates the mod as the loader does for @Mod, and starts a server with these players online. */
    public static MinecraftServer start(String modClass, String... playerNames) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        mod.getDeclaredConstructor().newInstance();
        MinecraftServer server = new MinecraftServer(playerNames);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    /** Runs `<player> /<command>`; what goes wrong is shown to that player, and the server goes on. */
    public void run(String line) {
        String[] parts = line.trim().split(" ", 2);
        ServerPlayer player = players.get(parts[0]);
        if (player == null || parts.length < 2 || !parts[1].startsWith("/")) {
            System.out.println("Type <player> /<command>, with one of the players online: " + players.keySet());
            return;
        }
        try {
            commands.m_82094_().execute(parts[1].substring(1), new CommandSourceStack(player, this));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            player.m_213846_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    /** Arguments: the mod's class, then the names of the players online. */
    public static void main(String[] args) throws ReflectiveOperationException, IOException {
        MinecraftServer server = start(args[0], Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Server started; players online: " + server.players.keySet());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) server.run(line);
        }
    }
}
