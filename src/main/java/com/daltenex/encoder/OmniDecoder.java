/*
 * Turns a parsed EncodedResult back into text by undoing each word's layers, last-listed first,
 * and joining the words with single spaces.
 */
package com.daltenex.encoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes the layered result by reversing the layers.
 */
public class OmniDecoder {

    public String decode(EncodedResult result) {
        List<String> decodedWords = new ArrayList<>();

        for (WordResult wordResult : result.words()) {
            // Reversing a copy leaves the WordResult's own layer list untouched.
            List<String> layersToApply = new ArrayList<>(wordResult.layers());
            Collections.reverse(layersToApply);

            String currentText = wordResult.data();

            for (String layerName : layersToApply) {
                CipherLayer layer = CipherRegistry.getLayerByName(layerName);
                currentText = layer.decode(currentText);
            }
            decodedWords.add(currentText);
        }

        return String.join(" ", decodedWords);
    }
}
