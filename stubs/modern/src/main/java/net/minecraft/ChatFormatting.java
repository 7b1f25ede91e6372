// Stand-in for Minecraft's ChatFormatting (not served): the colours and formats used.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555), GRAY(0xAAAAAA), DARK_GRAY(0x555555), ITALIC(null);

    public final Integer color;

    ChatFormatting(Integer color) { this.color = color; }
}
