// Stand-in for brigadier's argument builders (not served); the builder is also the tree node: a literal
// word, or a named greedy string argument when type is set.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

public class ArgumentBuilder<S> {
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;
    private final String name;
    private final StringArgumentType type;

    public ArgumentBuilder(String name, StringArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** Consumes this node's part of input into ctx: the input after it, or null when it does not match. */
    public String parse(String input, CommandContext<S> ctx) {
        if (type != null) {
            if (input.isEmpty()) return null;
            if (ctx != null) ctx.arguments().put(name, input);
            return "";
        }
        if (input.equals(name)) return "";
        return input.startsWith(name + " ") ? input.substring(name.length() + 1) : null;
    }
}
