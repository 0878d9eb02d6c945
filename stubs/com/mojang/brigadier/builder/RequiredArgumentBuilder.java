package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

/**
 * Stand-in for Brigadier's argument node: a named value read by its argument type.
 */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Always matches, unlike Brigadier, where input the type can't read is a syntax error; a
     * sibling listed after it is never tried.
     */
    @Override
    public boolean parse(StringReader reader, CommandContext<S> context) {
        context.withArgument(name, type.parse(reader));
        return true;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
}
