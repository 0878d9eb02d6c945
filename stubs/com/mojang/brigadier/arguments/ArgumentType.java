package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

/**
 * Stand-in for Brigadier's argument type: reads one argument's value from the typed command.
 */
public interface ArgumentType<T> {
    T parse(StringReader reader);
}
