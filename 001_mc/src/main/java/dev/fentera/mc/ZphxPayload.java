/*
 * Carries one JSON string as a custom network payload on the zphx:main channel. The encoder writes
 * the string's UTF-8 bytes with no length prefix, so the decoder treats whatever remains in the
 * buffer as the whole message.
 */
package dev.fentera.mc;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Raw UTF-8 JSON payload on the zphx:main channel (reads at most 32 KiB, discards the rest). */
public record ZphxPayload(String json) implements CustomPacketPayload {

    public static final Type<ZphxPayload> TYPE = new Type<>(Identifier.parse("zphx:main"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ZphxPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeBytes(payload.json.getBytes(StandardCharsets.UTF_8)),
            buf -> {
                // Caps the copy at 32768 bytes. A 40000-byte body yields only its first 32768
                // bytes, and a cut inside a multi-byte UTF-8 character decodes as a replacement
                // character.
                byte[] bytes = new byte[Math.min(buf.readableBytes(), 32768)];
                buf.readBytes(bytes);
                // Consumes any bytes past the cap so the buffer is left fully read.
                buf.skipBytes(buf.readableBytes());
                return new ZphxPayload(new String(bytes, StandardCharsets.UTF_8));
            });

    @Override
    public Type<ZphxPayload> type() {
        return TYPE;
    }
}
