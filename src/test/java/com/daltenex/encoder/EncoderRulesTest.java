/*
 * Tests the encoder's parts directly, with no files or console. Each layer from
 * CipherRegistry.getFreshLayers is round-tripped on every prefix of one mixed string and looked up
 * again by its name. A hand-built EncodedResult is serialized and read back. OmniEncoder's split
 * into words and its number of layers per word are checked over blank and repeated input.
 */
package com.daltenex.encoder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The rules that every job of the encoder rests on: the layers, their names and the serialized form.
 */
class EncoderRulesTest {
    /**
     * Upper and lower case, digits, punctuation, a hyphen and spaces, so every layer meets each
     * kind of character.
     */
    private static final String MIXED = "The Quick 42 brown-fox: JUMPS, over 7 lazy dogs?! Zz";

    @Test
    void everyLayerDecodesItsOwnEncodingAtEveryLength() {
        for (CipherLayer layer : CipherRegistry.getFreshLayers()) {
            // Length 0 makes the empty string the first case, and the full length makes MIXED
            // itself the last one.
            for (int length = 0; length <= MIXED.length(); length++) {
                String text = MIXED.substring(0, length);
                assertEquals(text, layer.decode(layer.encode(text)), layer.name() + " at length " + length);
            }
        }
    }

    @Test
    void layersAreFoundByTheirNames() {
        for (CipherLayer layer : CipherRegistry.getFreshLayers()) {
            // Layers are compared by what they output on MIXED rather than by object equality,
            // since each lookup may return a new instance.
            assertEquals(layer.encode(MIXED), CipherRegistry.getLayerByName(layer.name()).encode(MIXED), layer.name());
        }
        assertThrows(IllegalArgumentException.class, () -> CipherRegistry.getLayerByName("NO_SUCH_LAYER"));
    }

    @Test
    void serializedResultReadsBackToTheSameWordsAndLayers() {
        List<CipherLayer> layers = CipherRegistry.getFreshLayers();
        String first = layers.get(0).name();
        String last = layers.get(layers.size() - 1).name();
        // "12:ab:3" holds colons, "Hello," holds a comma, and the first word lists a layer twice,
        // so the serialized form must keep these characters and repeated, ordered layer names
        // intact.
        EncodedResult result = new EncodedResult(List.of(
                new WordResult("12:ab:3", List.of(last, first, last)),
                new WordResult("Hello,", List.of(first))));

        assertEquals(result, EncodedResult.deserialize(result.toString()));
        // An empty line reads back as a result with no words, which is what lets blank lines pass
        // through files.
        assertTrue(EncodedResult.deserialize("").words().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> EncodedResult.deserialize("Hello"));
    }

    @Test
    void encoderGivesEachWordOneToFiveLayers() {
        OmniEncoder encoder = new OmniEncoder();
        assertTrue(encoder.encode("").words().isEmpty());
        assertTrue(encoder.encode(" \t  ").words().isEmpty());

        // The trailing space of the repeated text must not add a 501st word.
        EncodedResult result = encoder.encode("word ".repeat(500));
        assertEquals(500, result.words().size());
        Set<Integer> counts = new TreeSet<>();
        for (WordResult word : result.words()) counts.add(word.layers().size());
        // A TreeSet equals Set.of when it holds the same elements, so this passes only if counts 1
        // through 5 all occur among the 500 words.
        assertEquals(Set.of(1, 2, 3, 4, 5), counts);
    }
}
