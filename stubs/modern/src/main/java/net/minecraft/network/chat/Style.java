// Stand-in for Minecraft's Style (not served): unset parts inherit from the parent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Unlike Minecraft's Style, applyFormat handles only italic and colour, so any other format is
 * applied as a colour, and toString gives a short console summary.
 */
public record Style(Integer color, Boolean bold, Boolean italic, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null, null, null);

    public Style withColor(int rgb) { return new Style(rgb, bold, italic, clickEvent, hoverEvent); }

    public Style withBold(Boolean b) { return new Style(color, b, italic, clickEvent, hoverEvent); }

    public Style withClickEvent(ClickEvent e) { return new Style(color, bold, italic, e, hoverEvent); }

    public Style withHoverEvent(HoverEvent e) { return new Style(color, bold, italic, clickEvent, e); }

    public Style applyFormat(ChatFormatting f) {
        return f == ChatFormatting.ITALIC ? new Style(color, bold, true, clickEvent, hoverEvent) : withColor(f.color);
    }

    public Style applyTo(Style p) {
        return new Style(or(color, p.color), or(bold, p.bold), or(italic, p.italic), or(clickEvent, p.clickEvent),
            or(hoverEvent, p.hoverEvent));
    }

    private static <T> T or(T own, T parent) { return own != null ? own : parent; }

    /** Colour, bold, italic and click event, for the console. */
    @Override
    public String toString() {
        String s = (color == null ? "" : String.format(",#%06X", color)) + (Boolean.TRUE.equals(bold) ? ",bold" : "")
            + (Boolean.TRUE.equals(italic) ? ",italic" : "") + (clickEvent == null ? "" : "," + clickEvent);
        return s.isEmpty() ? s : s.substring(1);
    }
}
