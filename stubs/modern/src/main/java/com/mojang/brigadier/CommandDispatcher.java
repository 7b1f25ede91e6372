// Stand-in for brigadier's CommandDispatcher (not served): really parses input against the registered trees.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public boolean has(String literal) { return roots.stream().anyMatch(r -> r.parse(literal, null) != null); }

    /** Each node consumes its part of the input; the last one reached runs its command. */
    public int execute(String input, S source) {
        CommandContext<S> ctx = new CommandContext<>(source);
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String rest = input; node == null || !rest.isEmpty(); nodes = node.children) {
            String in = rest;
            node = nodes.stream().filter(n -> n.parse(in, ctx) != null).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Incorrect argument at: " + in));
            rest = node.parse(in, ctx);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command");
        return node.command.run(ctx);
    }
}
