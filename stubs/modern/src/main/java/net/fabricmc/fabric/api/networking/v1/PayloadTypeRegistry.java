// Stand-in for Fabric API's PayloadTypeRegistry (not served): codecs by payload id, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayloadTypeRegistry<B> extends HashMap<Identifier, StreamCodec> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> S2C = new PayloadTypeRegistry<>(), C2S = new PayloadTypeRegistry<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return S2C; }

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return C2S; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        // A second registration under the same id silently replaces the codec in this stub,
        // whereas Fabric API throws on a duplicate payload type.
        put(type.id(), codec);
    }

    public StreamCodec<B, Object> codec(Identifier id) {
        if (!containsKey(id)) throw new IllegalStateException("unregistered payload " + id);
        return get(id);
    }
}
