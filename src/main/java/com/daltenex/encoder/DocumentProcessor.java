package com.daltenex.encoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Encodes or decodes a text file a line at a time, so a whole book need not fit in memory.
 */
public class DocumentProcessor {

    public static void processFile(String inputPath, String outputPath, boolean encode,
                                   OmniEncoder encoder, OmniDecoder decoder) {
        int lineNumber = 0;
        try (BufferedReader reader = Files.newBufferedReader(Path.of(inputPath), StandardCharsets.UTF_8);
             BufferedWriter writer = Files.newBufferedWriter(Path.of(outputPath), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                // A blank line gives no words, and so a blank line, both ways.
                writer.write(encode ? encoder.encode(line).toString() : decoder.decode(EncodedResult.deserialize(line)));
                writer.newLine();
            }
        } catch (IOException e) {
            System.out.println("Could not process the file: " + e);
            return;
        } catch (RuntimeException e) {
            System.out.println("Line " + lineNumber + " could not be decoded: " + e.getMessage());
            return;
        }
        System.out.println("Wrote " + lineNumber + " lines to " + outputPath);
    }
}
