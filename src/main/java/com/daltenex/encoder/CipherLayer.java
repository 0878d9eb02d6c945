package com.daltenex.encoder;

/**
 * Represents a single layer/step in the encryption pipeline.
 */
public interface CipherLayer {
    String name();
    String encode(String input);
    String decode(String input);
}
