/*
 * Runs DocumentProcessor.processFile on files in a JUnit temporary directory and captures the one
 * status line it prints, then checks both the written files and that message. The round-trip test
 * encodes a three-line file, checks it changed but kept its blank line, decodes it and compares it
 * with the original. The other test covers the I/O failure message and the failing-line message.
 */
package com.daltenex.encoder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A document encoded and decoded line for line, and the messages for what can't be done.
 */
class DocumentProcessorTest {

    @TempDir
    Path dir;

    /**
     * System.out is swapped for a buffer and put back in finally, so a throwing call can't leave
     * later tests printing into this buffer.
     */
    private static String process(Path in, Path out, boolean encode) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            DocumentProcessor.processFile(in.toString(), out.toString(), encode, new OmniEncoder(), new OmniDecoder());
        } finally {
            System.setOut(stdout);
        }
        return captured.toString();
    }

    @Test
    void encodedThenDecodedFileComesBackLineForLine() throws Exception {
        List<String> book = List.of("Chapter 1: The Codex", "", "It was 3 o'clock, and the tower stood still.");
        Path original = Files.write(dir.resolve("book.txt"), book);
        Path encoded = dir.resolve("encoded.txt");
        Path decoded = dir.resolve("decoded.txt");

        assertTrue(process(original, encoded, true).contains("Wrote 3 lines to " + encoded));
        assertNotEquals(book, Files.readAllLines(encoded));
        // The blank second line has no words, so it must come out as an empty line; that is how
        // blank lines survive the round trip.
        assertEquals("", Files.readAllLines(encoded).get(1));
        process(encoded, decoded, false);
        assertEquals(book, Files.readAllLines(decoded));
    }

    @Test
    void missingFileAndUndecodableLineAreTold() throws Exception {
        // A missing input file makes opening the reader throw an IOException, so the file-error
        // message is printed and no count follows.
        assertTrue(process(dir.resolve("missing.txt"), dir.resolve("out.txt"), true).startsWith("Could not process"));

        Path plain = Files.write(dir.resolve("plain.txt"), List.of("", "not encoded"));
        assertTrue(process(plain, dir.resolve("out.txt"), false).startsWith("Line 2 could not be decoded"));
    }
}
