/*
 * Holds the colour, opacity and line width of the block selection outline, and packs colour and
 * opacity into one ARGB value.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.module.ColorSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;

/** Colour and width of the block selection outline. */
public class BlockOutlineModule extends Module {
    public final ColorSetting color = add(new ColorSetting("Color", 0xFFFFFF));
    public final NumberSetting alpha = add(new NumberSetting("Opacity", 0.4, 0.1, 1, 0.1));
    public final NumberSetting width = add(new NumberSetting("Width", 2, 1, 10, 1));

    public BlockOutlineModule() {
        super("blockoutline", "Block Outline", false);
    }

    public int argb() {
        // An opacity of 0.4 rounds to 102 in the top byte; the colour's own top byte is masked off
        // first.
        return (int) Math.round(alpha.get() * 255) << 24 | (color.color() & 0xFFFFFF);
    }
}
