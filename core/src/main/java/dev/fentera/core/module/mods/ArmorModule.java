/*
 * Draws a HUD column of item rows: the helmet first, down to the boots, and then the held item.
 * Each row shows the item name and its remaining/maximum durability when known. Render and width
 * walk the same slot order from 3 to -1 and skip empty slots, so a row's position depends on which
 * slots are filled.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.HudModule;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;

/** Worn armor (helmet first) and the held item, with durability. */
public class ArmorModule extends HudModule {
    public ArmorModule() {
        super("armor", "Armor Status", false, 2, 80);
    }

    private static String line(String name, int[] d) {
        return name + (d == null ? "" : " " + d[0] + "/" + d[1]);
    }

    @Override
    public void render(Renderer r) {
        Platform p = Zphx.get().platform();
        int y = 0;
        for (int slot = 3; slot >= -1; slot--) {
            String name = p.itemName(slot);
            if (name == null) continue;
            int[] d = slot < 0 ? p.heldDurability() : p.armorDurability(slot);
            // Only armor slots get an icon, so the held item row is text alone.
            if (slot >= 0) r.armorItem(slot, 0, y);
            // Red when under a quarter remains: 20 of 100 gives 80 < 100, red, while 25 gives 100,
            // white.
            int c = d != null && d[0] * 4 < d[1] ? 0xFFFF5555 : 0xFFFFFFFF;
            r.text(line(name, d), 18, y + 4, c, true);
            y += 17;
        }
    }

    @Override
    public int width(Renderer r) {
        Platform p = Zphx.get().platform();
        int w = 0;
        for (int slot = 3; slot >= -1; slot--) {
            String name = p.itemName(slot);
            if (name != null) w = Math.max(w, 18 + r.textWidth(line(name, slot < 0 ? p.heldDurability() : p.armorDurability(slot))));
        }
        return w;
    }

    @Override
    public int height(Renderer r) { return 5 * 17; }
}
