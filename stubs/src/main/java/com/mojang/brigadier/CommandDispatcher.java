// Stand-in for Brigadier's CommandDispatcher: only what this mod uses.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    /** Builds the command and merges it into the root. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Runs a command line (without a leading "/"): its words, split on single spaces, name literal
     * nodes from the root down, and the command of the last one runs. A node the source may not use
     * reads as unknown.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        int position = 0;
        for (String word : input.split(" ", -1)) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                String problem = node == root ? "Unknown command" : "Incorrect argument for command";
                throw new CommandSyntaxException(problem + " at position " + position + ": "
                        + input.substring(0, position) + "<--[HERE]");
            }
            node = child;
            position += word.length() + 1;
        }
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command at position " + input.length()
                    + ": " + input + "<--[HERE]");
        }
        return command.run(new CommandContext<>(source));
    }
}
