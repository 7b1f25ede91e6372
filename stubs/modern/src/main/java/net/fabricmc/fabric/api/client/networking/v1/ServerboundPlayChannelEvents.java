// Stand-in for Fabric API's ServerboundPlayChannelEvents (not served): the server registering channels.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;

public final class ServerboundPlayChannelEvents {
    public static final Event<Register> REGISTER = new Event<>();

    /**
     * Fabric API types sender as PacketSender, not Object.
     */
    public interface Register {
        void onChannelRegister(ClientPacketListener handler, Object sender, Minecraft client, List<Identifier> channels);
    }
}
