/*
 * Base for HUD elements made of text lines. Subclasses supply the lines and may supply a colour
 * per line. Render, width and height each call lines() afresh.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.module.HudModule;
import dev.fentera.core.platform.Renderer;

import java.util.List;

/** A HUD element of text lines. */
public abstract class TextHud extends HudModule {
    protected TextHud(String id, String name, boolean enabled, int x, int y) {
        super(id, name, enabled, x, y);
    }

    protected abstract List<String> lines();

    protected int color(int line) { return 0xFFFFFFFF; }

    @Override
    public void render(Renderer r) {
        List<String> l = lines();
        // Lines stack one pixel more than the font height apart, the same step height uses.
        for (int i = 0; i < l.size(); i++) r.text(l.get(i), 0, i * (r.fontHeight() + 1), color(i), true);
    }

    @Override
    public int width(Renderer r) {
        int w = 0;
        // An empty list gives width 0.
        for (String s : lines()) w = Math.max(w, r.textWidth(s));
        return w;
    }

    @Override
    public int height(Renderer r) { return lines().size() * (r.fontHeight() + 1); }
}
