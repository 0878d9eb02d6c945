package com.daltenex.encoder;

import java.util.List;

/**
 * Stores the encoded data of a single word and the names of the layers applied to it.
 */
public record WordResult(String data, List<String> layers) {}
