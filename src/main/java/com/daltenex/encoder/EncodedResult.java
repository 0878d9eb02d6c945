/*
 * Holds the per-word encoding results and converts them to and from one compact string. Each word
 * is written as its data length, a colon and the data, then the layer count, a colon and one
 * character per layer. That character is the LAYER_ALPHABET symbol at the layer's index in
 * CipherRegistry.getFreshLayers(). Both directions rebuild that list, so they agree only while its
 * order stays the same.
 */
package com.daltenex.encoder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public record EncodedResult(List<WordResult> words) {
    private static final String LAYER_ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    @NotNull
    public String toString() {
        return serialize();
    }

    private String serialize() {
        List<CipherLayer> allLayers = CipherRegistry.getFreshLayers(); // dynamic layers

        StringBuilder sb = new StringBuilder();
        for (WordResult wr : this.words) {
            // Example: data "abc" with REVERSE_TRANSPOSITION (index 0) and CAESAR_CIPHER (index 2)
            // becomes "3:abc2:02". The length prefix lets the data contain colons or digits.
            sb.append(wr.data().length()).append(":").append(wr.data());

            // Layer part
            StringBuilder layerStr = new StringBuilder();
            for (String layerName : wr.layers()) {
                // A layer name not found in the list adds no character, so it is dropped from the
                // output.
                for (int j = 0; j < allLayers.size(); j++) {
                    if (allLayers.get(j).name().equals(layerName)) {
                        layerStr.append(LAYER_ALPHABET.charAt(j));
                        break;
                    }
                }
            }
            sb.append(layerStr.length()).append(":").append(layerStr);
        }
        return sb.toString();
    }

    public static EncodedResult deserialize(String serialized) {
        if (serialized == null || serialized.isEmpty()) {
            return new EncodedResult(new ArrayList<>());
        }

        List<WordResult> results = new ArrayList<>();
        List<CipherLayer> allLayers = CipherRegistry.getFreshLayers(); // dynamic layers

        int i = 0;
        while (i < serialized.length()) {
            int j = serialized.indexOf(':', i);
            if (j == -1) throw new IllegalArgumentException("Invalid format: missing data length.");
            // parseInt throws NumberFormatException on a non-numeric prefix, and substring throws
            // when a stated length runs past the end.
            int dataLen = Integer.parseInt(serialized.substring(i, j));
            i = j + 1;
            String data = serialized.substring(i, i + dataLen);
            i += dataLen;

            j = serialized.indexOf(':', i);
            if (j == -1) throw new IllegalArgumentException("Invalid format: missing layer length.");
            int layerLen = Integer.parseInt(serialized.substring(i, j));
            i = j + 1;
            String encodedLayers = serialized.substring(i, i + layerLen);
            i += layerLen;

            List<String> fullLayers = new ArrayList<>();
            for (char c : encodedLayers.toCharArray()) {
                int idx = LAYER_ALPHABET.indexOf(c);
                // Characters outside the alphabet, or beyond the list size, are skipped without
                // error.
                if (idx >= 0 && idx < allLayers.size()) {
                    fullLayers.add(allLayers.get(idx).name());
                }
            }
            results.add(new WordResult(data, fullLayers));
        }

        return new EncodedResult(results);
    }
}
