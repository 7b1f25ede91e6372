/*
 * Draws a fixed 62 by 73 grid of W, A, S, D, two mouse-button boxes and a jump bar, each lit while
 * its game key is down. The click method stamps each click with the current tick count. Each tick
 * drops stamps that are 20 or more ticks old, so a deque's size is the click count of the last 20
 * ticks.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.HudModule;
import dev.fentera.core.platform.GameKey;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/** Movement keys and mouse buttons with clicks per second. */
public class KeystrokesModule extends HudModule {
    /**
     * Tick stamps of left and right clicks, oldest first.
     */
    private final Deque<Integer> left = new ArrayDeque<>(), right = new ArrayDeque<>();
    private int ticks;

    public KeystrokesModule() {
        super("keystrokes", "Keystrokes", false, 363, 165);
    }

    public void click(int button) {
        // Buttons other than 0 and 1 are ignored.
        if (button == 0) left.add(ticks);
        else if (button == 1) right.add(ticks);
    }

    /** Clicks of that button within the last 20 ticks. */
    public int cps(int button) { return (button == 0 ? left : right).size(); }

    @Override
    public void tick() {
        // A stamp taken at tick 100 is dropped once ticks reaches 120.
        ticks++;
        for (Deque<Integer> d : java.util.List.of(left, right)) {
            while (!d.isEmpty() && ticks - d.peekFirst() >= 20) d.removeFirst();
        }
    }

    private void key(Renderer r, String label, int x, int y, int w, int h, boolean down) {
        r.rect(x, y, x + w, y + h, down ? 0x80FFFFFF : 0x80000000);
        // Centres the label; a pressed key gets dark text on a light box and no shadow.
        r.text(label, x + (w - r.textWidth(label)) / 2, y + (h - r.fontHeight()) / 2 + 1, down ? 0xFF000000 : 0xFFFFFFFF, !down);
    }

    @Override
    public void render(Renderer r) {
        Platform p = Zphx.get().platform();
        key(r, "W", 21, 0, 20, 20, p.isKeyDown(GameKey.FORWARD));
        key(r, "A", 0, 21, 20, 20, p.isKeyDown(GameKey.LEFT));
        key(r, "S", 21, 21, 20, 20, p.isKeyDown(GameKey.BACK));
        key(r, "D", 42, 21, 20, 20, p.isKeyDown(GameKey.RIGHT));
        // The mouse-button boxes show the click count in place of a letter.
        key(r, cps(0) + " CPS", 0, 42, 30, 20, p.isKeyDown(GameKey.ATTACK));
        key(r, cps(1) + " CPS", 32, 42, 30, 20, p.isKeyDown(GameKey.USE));
        key(r, "___", 0, 63, 62, 10, p.isKeyDown(GameKey.JUMP));
    }

    @Override
    public int width(Renderer r) { return 62; }

    @Override
    public int height(Renderer r) { return 73; }
}
