// Stand-in for Fabric API's ClientCommands (not served): builders, and the client dispatcher that
// outgoing commands try first.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class ClientCommands {
    private static CommandDispatcher<Object> dispatcher;

    public static ArgumentBuilder<Object> literal(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<Object> argument(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, type); }

    /** A new dispatcher with every registered command, as on joining a world. */
    public static void rebuild() {
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null));
    }

    /** Runs command (without '/') when a client command owns its first word; false to send it on. */
    public static boolean run(String command) {
        String word = command.split(" ", 2)[0];
        if (dispatcher == null || !dispatcher.has(word)) return false;
        try {
            System.out.println("command " + word + " = " + dispatcher.execute(command, null));
        } catch (IllegalArgumentException e) {
            System.out.println("command " + word + " error: " + e.getMessage());
        }
        return true;
    }
}
