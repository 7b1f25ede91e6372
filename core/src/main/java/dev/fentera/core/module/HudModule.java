package dev.fentera.core.module;

import dev.fentera.core.platform.Renderer;

/** A module drawn on the HUD at a position the HUD editor moves. */
public abstract class HudModule extends Module {
    public int x, y;
    public double scale = 1;

    protected HudModule(String id, String name, boolean enabled, int x, int y) {
        super(id, name, enabled);
        this.x = x;
        this.y = y;
    }

    /** Draws the element at x, y with its scale. */
    public void draw(Renderer r) {
        r.push();
        r.translate(x, y);
        r.scale((float) scale);
        render(r);
        r.pop();
    }

    /** Draws the element with its top-left corner at 0,0; the caller translates to x, y. */
    public abstract void render(Renderer r);

    public abstract int width(Renderer r);

    public abstract int height(Renderer r);
}
