// Stand-in for Fabric API's ClientPlayNetworking (not served): payloads go through their registered codecs.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> h) {
        RECEIVERS.put(type.id(), h);
    }

    // Fabric API sends the payload to the server and throws when not in a game; this stub only
    // encodes the payload and prints it.
    public static void send(CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(new byte[0]);
        PayloadTypeRegistry.serverboundPlay().codec(payload.type().id()).encode(buf, payload);
        System.out.println("send payload " + payload.type().id() + " " + new String(buf.readAll(), StandardCharsets.UTF_8));
    }

    /** A packet from the server: decoded by the clientbound codec, then given to its receiver. */
    public static void receive(Identifier id, byte[] bytes) {
        Object payload = PayloadTypeRegistry.clientboundPlay().codec(id).decode(new RegistryFriendlyByteBuf(bytes));
        RECEIVERS.get(id).receive(payload, new Context(Minecraft.getInstance()));
    }

    public interface PlayPayloadHandler<T> { void receive(T payload, Context context); }

    public record Context(Minecraft client) { }
}
