/*
 * Base for screens the core draws: the host passes size, input and render calls in, and each input
 * handler returns whether it used the event, false by default. Escape closes the screen through
 * the platform unless closeOnEscape returns false.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Key;
import dev.fentera.core.platform.Renderer;

/** A screen drawn by the core; each target hosts it in its CoreScreenWrapper. */
public abstract class CoreScreen {
    /**
     * Set by resize; zero until the first call.
     */
    protected int width, height;

    public void resize(int w, int h) {
        width = w;
        height = h;
    }

    public abstract void render(Renderer r, int mouseX, int mouseY);

    public boolean blurBackground() { return true; }

    public boolean mouseClicked(int x, int y, int button) { return false; }

    public boolean mouseReleased(int x, int y, int button) { return false; }

    public boolean mouseDragged(int x, int y, int button) { return false; }

    public boolean mouseScrolled(int x, int y, double amount) { return false; }

    public boolean charTyped(char c) { return false; }

    public boolean keyPressed(Key key) {
        if (key == Key.ESCAPE && closeOnEscape()) {
            Zphx.get().platform().closeScreen();
            return true;
        }
        return false;
    }

    public boolean closeOnEscape() { return true; }

    public boolean pausesGame() { return false; }

    /**
     * A hook for subclasses that does nothing by default.
     */
    public void onClose() {
    }

    /** Draws a button with its label centred, lighter under the mouse. */
    protected static void button(Renderer r, String label, int x, int y, int w, int h, int mx, int my) {
        r.rect(x, y, x + w, y + h, in(mx, my, x, y, w, h) ? 0xC0505070 : 0xC0202030);
        // Centres the label horizontally by its width and vertically by font height, one pixel
        // lower.
        r.text(label, x + (w - r.textWidth(label)) / 2, y + (h - r.fontHeight()) / 2 + 1, 0xFFFFFFFF, true);
    }

    protected static boolean in(int px, int py, int x, int y, int w, int h) {
        // The right and bottom edges are exclusive: a box 10 wide at x 0 covers 0 to 9.
        return px >= x && py >= y && px < x + w && py < y + h;
    }
}
