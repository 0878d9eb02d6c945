package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Stand-in for Brigadier's command: what runs when a typed command ends at its node.
 */
@FunctionalInterface
public interface Command<S> {
    /** Runs the command; the int is its result. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
