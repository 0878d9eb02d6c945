package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/**
 * Stand-in for Brigadier's string argument; only the greedy kind, which takes the rest of the input.
 */
public class StringArgumentType implements ArgumentType<String> {

    public static StringArgumentType greedyString() { return new StringArgumentType(); }

    /** The string parsed for the named argument. */
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) { return reader.readRemaining(); }
}
