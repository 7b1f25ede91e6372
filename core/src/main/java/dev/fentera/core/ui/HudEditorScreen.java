/*
 * Each render redraws every enabled HUD element inside a frame and records its scaled size. A left
 * click picks the element under the mouse, and dragging moves it while keeping it on screen.
 * Releasing the mouse or closing the screen saves the config. Hit tests use the sizes from the
 * last render, so they match what was drawn.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.HudModule;
import dev.fentera.core.platform.Renderer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shows every enabled HUD element where it sits and lets the mouse drag it; positions go to the config. */
public class HudEditorScreen extends CoreScreen {
    /** Each element's size as last drawn, for hit tests. */
    private final Map<HudModule, int[]> sizes = new LinkedHashMap<>();
    private HudModule dragging;
    /**
     * Offset from the element's corner to the grab point, so the element does not jump to the
     * cursor.
     */
    private int dx, dy;

    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
        sizes.clear();
        for (HudModule h : Zphx.get().modules().hud()) {
            if (!h.isEnabled()) continue;
            // Rounds up, so a 25-wide element at scale 1.5 gives 38.
            int w = (int) Math.ceil(h.width(r) * h.scale), hh = (int) Math.ceil(h.height(r) * h.scale);
            sizes.put(h, new int[] {w, hh});
            r.rect(h.x - 1, h.y - 1, h.x + w + 1, h.y + hh + 1, h == dragging ? 0x80F3059B : 0x40FFFFFF);
            h.draw(r);
        }
        String hint = "Drag elements to move them - Esc saves";
        r.text(hint, (width - r.textWidth(hint)) / 2, height / 2, 0xFFAAAAAA, true);
    }

    @Override
    public boolean mouseClicked(int x, int y, int button) {
        dragging = null;
        for (Map.Entry<HudModule, int[]> e : sizes.entrySet()) {
            HudModule h = e.getKey();
            // The loop does not stop at a hit, so where elements overlap the last one in HUD order
            // wins.
            if (button == 0 && in(x, y, h.x, h.y, e.getValue()[0], e.getValue()[1])) dragging = h;
        }
        if (dragging == null) return false;
        dx = x - dragging.x;
        dy = y - dragging.y;
        return true;
    }

    @Override
    public boolean mouseDragged(int x, int y, int button) {
        if (dragging == null) return false;
        int[] s = sizes.get(dragging);
        // Clamps the corner so the whole scaled element stays on screen.
        dragging.x = Math.max(0, Math.min(width - s[0], x - dx));
        dragging.y = Math.max(0, Math.min(height - s[1], y - dy));
        return true;
    }

    @Override
    public boolean mouseReleased(int x, int y, int button) {
        if (dragging == null) return false;
        // Only a completed drag saves here; a click that hit nothing saves nothing.
        dragging = null;
        Zphx.get().saveConfig();
        return true;
    }

    @Override
    public boolean blurBackground() { return false; }

    @Override
    public void onClose() {
        Zphx.get().saveConfig();
        Zphx.get().screenClosed(this);
    }
}
