// Stand-in for Fabric API's ClientPlayConnectionEvents (not served); the packet sender is unused.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    /**
     * Fabric API types sender as PacketSender; here it is a plain Object.
     */
    public interface Join { void onPlayReady(ClientPacketListener handler, Object sender, Minecraft client); }

    public interface Disconnect { void onPlayDisconnect(ClientPacketListener handler, Minecraft client); }
}
