/*
 * Runs an interactive console loop that reads menu choices from standard input and routes them to
 * file processing or single-line processing. The file branch collects input and output paths and
 * passes them, with an encode flag and the shared encoder and decoder, to
 * DocumentProcessor.processFile. The text branch either encodes a sentence and prints its
 * serialized form, or parses a pasted serialized string and prints the decoded text. The loop ends
 * at end of input, on a line containing the ESC character, or on 'exit' in the file menu.
 */
package com.daltenex.encoder;

import java.util.Scanner;

public class Main {
    public static void main(String[] args) {
        OmniEncoder encoder = new OmniEncoder();
        OmniDecoder decoder = new OmniDecoder();

        System.out.println("Welcome to OmniEncoder!");

        Scanner scanner = new Scanner(System.in);

        while (true) {
            System.out.println("\nWould you like to (1) Encode/Decode a Document or (2) Encode/Decode User Inputted Text? (Hit ESC to quit):");
            // Checking hasNextLine first ends the loop cleanly at end of input, where nextLine
            // would throw NoSuchElementException.
            if (!scanner.hasNextLine()) break;
            String choice = scanner.nextLine();
            // The ESC check runs before trimming, and a line with character 27 anywhere in it ends
            // the program.
            if (escapePressed(choice)) break;
            choice = choice.trim();

            if (choice.equals("1") || choice.equalsIgnoreCase("document")) {
                System.out.println("=========================================");
                System.out.println("      OMNI-ENCODER BOOK PROCESSOR        ");
                System.out.println("=========================================");
                System.out.println("\nSelect an option (or type 'exit' to quit):");
                System.out.println("1) Encode a massive file/book");
                System.out.println("2) Decode a massive file/book");
                
                if (!scanner.hasNextLine()) break;
                choice = scanner.nextLine().trim();
                // 'exit' here breaks the outer loop and ends the program instead of returning to
                // the first menu.
                if (choice.equalsIgnoreCase("exit")) break;

                if (choice.equals("1") || choice.equalsIgnoreCase("encode")) {
                    System.out.println("Enter the absolute path of the text file to ENCODE (e.g., input.txt):");
                    // Double quotes are removed so that a path pasted with surrounding quotes
                    // still works.
                    String inputPath = scanner.nextLine().trim().replace("\"", "");
                    System.out.println("Enter the absolute path for the OUTPUT file (e.g., encoded_book.txt):");
                    String outputPath = scanner.nextLine().trim().replace("\"", "");

                    // true selects encoding; the decode branch passes false with the same encoder
                    // and decoder.
                    DocumentProcessor.processFile(inputPath, outputPath, true, encoder, decoder);

                } else if (choice.equals("2") || choice.equalsIgnoreCase("decode")) {
                    System.out.println("Enter the absolute path of the text file to DECODE (e.g., encoded_book.txt):");
                    String inputPath = scanner.nextLine().trim().replace("\"", "");
                    System.out.println("Enter the absolute path for the OUTPUT file (e.g., decoded_book.txt):");
                    String outputPath = scanner.nextLine().trim().replace("\"", "");

                    DocumentProcessor.processFile(inputPath, outputPath, false, encoder, decoder);
                } else {
                    System.out.println("Invalid choice. Please select 1 or 2.");
                }
                
            } else if (choice.equals("2") || choice.equalsIgnoreCase("text")) {
                System.out.println("\nWould you like to (1) Encode or (2) Decode? (Hit ESC to quit):");
                if (!scanner.hasNextLine()) break;
                String choice2 = scanner.nextLine();
                if (escapePressed(choice2)) break;
                choice2 = choice2.trim();
                if (choice2.equals("1") || choice2.equalsIgnoreCase("encode")) {
                    System.out.println("Enter a sentence to encrypt:");
                    if (!scanner.hasNextLine()) break;
                    String originalText = scanner.nextLine();
                    // A blank or whitespace-only sentence sends the user back to the first menu.
                    if (originalText.trim().isEmpty()) {
                        System.out.println("Please enter a valid sentence.");
                        continue;
                    }
                    System.out.println("\nOriginal Text: " + originalText);
                    EncodedResult encoded = encoder.encode(originalText);
                    System.out.println("\nEncoded Result (Copy this to decode):");
                    // toString returns the serialized form, the same text that deserialize accepts
                    // in the decode branch.
                    System.out.println(encoded.toString());
                } else if (choice2.equals("2") || choice2.equalsIgnoreCase("decode")) {
                    System.out.println("Enter a string to decode:");
                    if (!scanner.hasNextLine()) break;
                    String encodedText = scanner.nextLine();
                    if (encodedText.trim().isEmpty()) {
                        System.out.println("Please enter a valid string.");
                        continue;
                    }
                    // Any exception from parsing or decoding is caught and reported with one
                    // message.
                    try {
                        EncodedResult resultToDecode = EncodedResult.deserialize(encodedText);
                        if (!resultToDecode.words().isEmpty()) {
                            String decoded = decoder.decode(resultToDecode);
                            System.out.println("Decoded Text: " + decoded);
                        }
                    } catch (Exception e) {
                        System.out.println("No layer metadata detected or failed to parse.");
                    }
                }
            } else {
                System.out.println("Invalid choice. Please select 1 or 2.");
            }
        }
        scanner.close();
    }

    // A line holding the ESC key (27) quits, as the prompts say.
    private static boolean escapePressed(String line) {
        // indexOf with an int searches for that character code anywhere in the line, so text
        // around the ESC character does not matter.
        if (line.indexOf(27) < 0) return false;
        System.out.println("\nESC pressed. Exiting...");
        return true;
    }
}
