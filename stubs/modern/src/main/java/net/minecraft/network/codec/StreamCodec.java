// Stand-in for Minecraft's StreamCodec (not served).
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A plain record of two lambdas, unlike Minecraft's interface.
 */
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) { return new StreamCodec<>(encoder, decoder); }

    public V decode(B buf) { return decoder.apply(buf); }

    public void encode(B buf, V value) { encoder.accept(buf, value); }
}
