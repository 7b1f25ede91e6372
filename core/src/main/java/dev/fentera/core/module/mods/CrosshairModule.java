/*
 * Draws four one-pixel arms around the screen centre with a set length, gap and colour.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.module.ColorSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;
import dev.fentera.core.platform.Renderer;

/** A crosshair of its own in place of the vanilla one. */
public class CrosshairModule extends Module {
    public final ColorSetting color = add(new ColorSetting("Color", 0x55FF55));
    public final NumberSetting size = add(new NumberSetting("Size", 4, 1, 10, 1));
    public final NumberSetting gap = add(new NumberSetting("Gap", 2, 0, 10, 1));

    public CrosshairModule() {
        super("crosshair", "Crosshair", false);
    }

    public void render(Renderer r) {
        int cx = r.screenWidth() / 2, cy = r.screenHeight() / 2, s = size.get().intValue(), g = gap.get().intValue();
        // The colour setting holds RGB only, so the alpha byte is forced to FF.
        int c = 0xFF000000 | color.color();
        // Arms sit gap pixels off the centre pixel on each side: with size 4 and gap 2 at cx 100,
        // the left arm spans 94 to 98 and the right one spans 103 to 107.
        r.rect(cx - g - s, cy, cx - g, cy + 1, c);
        r.rect(cx + g + 1, cy, cx + g + 1 + s, cy + 1, c);
        r.rect(cx, cy - g - s, cx + 1, cy - g, c);
        r.rect(cx, cy + g + 1, cx + 1, cy + g + 1 + s, c);
    }
}
