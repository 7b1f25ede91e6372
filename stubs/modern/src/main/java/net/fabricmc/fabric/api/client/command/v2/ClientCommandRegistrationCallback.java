// Stand-in for Fabric API's ClientCommandRegistrationCallback (not served); the second argument is unused.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    void register(CommandDispatcher<Object> dispatcher, Object registryAccess);
}
