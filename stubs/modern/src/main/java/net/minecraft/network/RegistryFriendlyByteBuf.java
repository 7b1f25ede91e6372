// Stand-in for Minecraft's RegistryFriendlyByteBuf (not served): a growable byte buffer with a read index.
package net.minecraft.network;

import java.util.Arrays;

/**
 * Unlike Minecraft's buffer, it carries no registry access, and each write copies the whole array
 * to grow it.
 */
public class RegistryFriendlyByteBuf {
    private byte[] data;
    private int reader;

    public RegistryFriendlyByteBuf(byte[] data) { this.data = data; }

    public void writeBytes(byte[] bytes) {
        int n = data.length;
        data = Arrays.copyOf(data, n + bytes.length);
        System.arraycopy(bytes, 0, data, n, bytes.length);
    }

    public int readableBytes() { return data.length - reader; }

    public void readBytes(byte[] dst) {
        System.arraycopy(data, reader, dst, 0, dst.length);
        skipBytes(dst.length);
    }

    public void skipBytes(int n) {
        if (n > readableBytes()) throw new IndexOutOfBoundsException(n);
        reader += n;
    }

    public byte[] readAll() {
        byte[] b = new byte[readableBytes()];
        readBytes(b);
        return b;
    }
}
