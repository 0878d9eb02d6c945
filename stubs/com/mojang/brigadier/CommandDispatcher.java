package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Stand-in for Brigadier's dispatcher: holds the registered command trees and runs what is typed.
 */
public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> literals = new ArrayList<>();

    /** Adds a command tree; one registered again under the same literal takes the old one's place. */
    public void register(LiteralArgumentBuilder<S> command) {
        literals.removeIf(old -> old.getLiteral().equals(command.getLiteral()));
        literals.add(command);
    }

    /** Parses the input node by node, one space between them, and runs the command where it ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        List<? extends ArgumentBuilder<S, ?>> children = literals;
        ArgumentBuilder<S, ?> node = null;
        do {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.parse(reader, context)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(node == null ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
            children = node.getArguments();
            if (reader.canRead()) reader.skip();
        } while (reader.canRead());
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(context);
    }
}
