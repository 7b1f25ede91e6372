// Stand-in for Minecraft's InputConstants (not served).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public record Key(int getValue) { }
}
