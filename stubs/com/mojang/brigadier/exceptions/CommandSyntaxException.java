package com.mojang.brigadier.exceptions;

/**
 * Stand-in for Brigadier's syntax error: what the player is told when a command can't be run.
 */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
