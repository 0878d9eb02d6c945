package com.daltenex.encoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine that applies a random number of ciphers to data.
 */
public class OmniEncoder {
    public EncodedResult encode(String data) {
        List<WordResult> wordResults = new ArrayList<>();

        // Blank or whitespace-only input yields a result with no words; null input throws on trim.
        if (data.trim().isEmpty()) {
            return new EncodedResult(new ArrayList<>()); // Return an empty result for empty input
        }

        // Split the input into words
        String[] words = data.trim().split("\\s+");

        for (String wordToEncode : words) {
            // Shuffle a copy, so the list from getFreshLayers keeps its own order.
            List<CipherLayer> allLayers = new ArrayList<>(CipherRegistry.getFreshLayers());
            Collections.shuffle(allLayers);

            // Pick between 1 and 5 layers for THIS word
            // The math.min ensures we don't try to pick more layers than we actually have
            int layersToApplyCount = 1 + (int) (Math.random() * Math.min(5, allLayers.size()));
            List<CipherLayer> layersToApply = allLayers.subList(0, layersToApplyCount);

            List<String> layerNames = new ArrayList<>();
            String currentData = wordToEncode;

            for (CipherLayer layer : layersToApply) {
                currentData = layer.encode(currentData);
                layerNames.add(layer.name());
            }

            // Add the result for this specific word to our list
            wordResults.add(new WordResult(currentData, layerNames));
        }

        // Return the final object containing all encoded words
        return new EncodedResult(wordResults);
    }

}
