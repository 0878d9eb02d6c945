package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/**
 * Stand-in for Brigadier's literal node: one fixed word.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public String getLiteral() { return literal; }

    /**
     * Brigadier matches literals on its command node, not on the builder; here the match is exact
     * and case-sensitive.
     */
    @Override
    public boolean parse(StringReader reader, CommandContext<S> context) {
        int start = reader.getCursor();
        if (reader.readUnquotedString().equals(literal)) return true;
        reader.setCursor(start);
        return false;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }
}
