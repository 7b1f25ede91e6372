package dev.fentera.core.module.mods;

import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;

/** Narrows the field of view while the zoom key is held; the wheel changes the level. */
public class ZoomModule extends Module {
    public final NumberSetting factor = add(new NumberSetting("Zoom", 4, 2, 10, 1));
    public final BooleanSetting scroll = add(new BooleanSetting("Scroll to zoom", true));
    public final BooleanSetting cinematic = add(new BooleanSetting("Cinematic camera", true));
    private boolean held;
    private double level;

    public ZoomModule() {
        super("zoom", "Zoom", true);
    }

    public void setHeld(boolean down) {
        if (down && !held) level = factor.get();
        held = down;
    }

    public boolean isZooming() { return isEnabled() && held; }

    public double fovMultiplier() { return isZooming() ? 1 / level : 1.0; }

    /** Zooms in (amount > 0) or out while zooming; says whether the scroll was used. */
    public boolean onScroll(double amount) {
        if (!isZooming() || !scroll.get() || amount == 0) return false;
        level = Math.max(1, Math.min(50, level * (amount > 0 ? 1.25 : 0.8)));
        return true;
    }
}
