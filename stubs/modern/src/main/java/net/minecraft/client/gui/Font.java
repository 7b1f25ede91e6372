// Stand-in for Minecraft's Font (not served): 6 pixels a character, 9 a line.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String s) { return s == null ? 0 : 6 * s.codePointCount(0, s.length()); }
}
