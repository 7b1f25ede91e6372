// Stand-in for Fabric API's ClientLifecycleEvents (not served).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvents {
    public static final Event<ClientStopping> CLIENT_STOPPING = new Event<>();

    /**
     * Only CLIENT_STOPPING exists here; Fabric API also has CLIENT_STARTED.
     */
    public interface ClientStopping { void onClientStopping(Minecraft client); }
}
