package dev.fentera.core.module;

/** An RGB colour picked from a palette. */
public class ColorSetting extends Setting<Integer> {
    public static final int[] PALETTE = {
        0xFFFFFF, 0xFF5555, 0xFFAA00, 0xFFFF55, 0x55FF55, 0x55FFFF, 0x5555FF, 0xFF55FF, 0x000000
    };

    public ColorSetting(String name, int rgb) {
        super(name, rgb);
    }

    public int color() { return value; }

    /** Picks the palette colour after the current one. */
    public void next() {
        int i = 0;
        while (i < PALETTE.length && PALETTE[i] != value) i++;
        value = PALETTE[(i + 1) % PALETTE.length];
    }
}
