// Stand-in for 1.8.9's PacketByteBuf (not served): a growing byte buffer with a read index.
package net.minecraft;

import java.util.Arrays;

public class class_1967 {
    private byte[] data = new byte[0];
    private int read;

    public void writeBytes(byte[] b) {
        int n = data.length;
        data = Arrays.copyOf(data, n + b.length);
        System.arraycopy(b, 0, data, n, b.length);
    }

    public int readableBytes() {
        return data.length - read;
    }

    public void readBytes(byte[] dst) {
        if (dst.length > readableBytes()) throw new IndexOutOfBoundsException("readBytes " + dst.length);
        System.arraycopy(data, read, dst, 0, dst.length);
        read += dst.length;
    }
}
