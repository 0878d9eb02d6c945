/*
 * Starts MinecraftServer with EtherianCodex as its mod and players alice and bob. It then runs
 * "<player> /<command>" lines, capturing the "[name] text" lines that each player is shown. The
 * first test takes the /decrypt command suggested to bob by his message and runs it as bob. The
 * second checks that an unknown target and an undecodable message each give a single line, only to
 * the player who typed the command.
 */
package com.daltenex.etheriancodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;

/**
 * /encrypt and /decrypt as the stand-in server runs them, with the mod loaded as its loader would.
 */
class EtherianCodexTest {

    private static List<String> output(MinecraftServer server, String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            server.run(line);
        } finally {
            System.setOut(out);
        }
        return captured.toString().lines().toList();
    }

    @Test
    void encryptedMessageReachesBothAndTheSuggestedDecryptGivesTheWords() throws Exception {
        MinecraftServer server = MinecraftServer.start(EtherianCodex.class.getName(), "alice", "bob");

        List<String> sent = output(server, "alice /encrypt bob Meet me at dawn");
        // Index 0 is alice's own message and index 2 is bob's; index 3 is bob's click suggestion,
        // printed after his message.
        assertTrue(sent.get(0).startsWith("[alice] You sent an encrypted message to bob: "), sent.toString());
        assertTrue(sent.get(2).startsWith("[bob] You received an encrypted message from alice: "), sent.toString());
        // Removing the prefix that ServerPlayer prints before a click value leaves the exact
        // command bob would paste.
        String suggested = sent.get(3).substring("[bob] click suggests: ".length());
        assertTrue(suggested.startsWith("/decrypt "), suggested);

        assertEquals(List.of("[bob] Decrypted: Meet me at dawn"), output(server, "bob " + suggested));
    }

    @Test
    void errorsGoOnlyToWhoTypedTheCommand() throws Exception {
        MinecraftServer server = MinecraftServer.start(EtherianCodex.class.getName(), "alice", "bob");

        // carol is not online, so looking up the player throws the syntax error, which is shown to
        // alice alone.
        assertEquals(List.of("[alice] No player was found"), output(server, "alice /encrypt carol Meet me"));
        List<String> broken = output(server, "bob /decrypt not encrypted");
        // The failure becomes one line for bob, with no message sent to anyone else and no click
        // line.
        assertEquals(1, broken.size());
        assertTrue(broken.get(0).startsWith("[bob] An unexpected error occurred"), broken.toString());
    }
}
