/*
 * Drives Main.main with scripted standard input and captured output, restoring both streams in
 * finally, then searches the printed lines. One test encodes a sentence through menu choices 2 and
 * 1. It copies the line printed after the result heading and decodes it through choices 2 and 2.
 * The other checks that ESC or "exit" ends the program before the sentence prompt.
 */
package com.daltenex.encoder;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The terminal program's menus, driven through standard input.
 */
class MainTest {

    private static List<String> run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(captured, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return captured.toString().lines().toList();
    }

    @Test
    void typedTextIsEncodedThenDecoded() {
        List<String> encoding = run("2\n1\nMeet me at dawn\n");
        // The encoded text is the line right after the heading, so the test copies exactly what a
        // user would.
        String encoded = encoding.get(encoding.indexOf("Encoded Result (Copy this to decode):") + 1);

        assertTrue(run("2\n2\n" + encoded + "\n").contains("Decoded Text: Meet me at dawn"));
    }

    @Test
    void escapeAndExitEndTheProgram() {
        // ESC as the very first input ends the run, so the rest of the script is never read.
        List<String> escaped = run("\u001b\n2\n1\nMeet me\n");
        assertTrue(escaped.contains("ESC pressed. Exiting..."));
        assertFalse(escaped.contains("Enter a sentence to encrypt:"));

        // ESC is honoured at the second menu too, not only at the first.
        assertTrue(run("2\n\u001b\n1\nMeet me\n").contains("ESC pressed. Exiting..."));
        // After choice 1, typing "exit" ends the program before the later input can reach the
        // encryption prompt.
        assertFalse(run("1\nexit\n2\n1\nMeet me\n").contains("Enter a sentence to encrypt:"));
    }
}
