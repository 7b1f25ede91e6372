/*
 * Hosts a CoreScreen inside the class_388 screen type. Each overridden method forwards to the
 * matching CoreScreen call, so the core screen makes every layout, drawing and input decision. Raw
 * wheel events are rescaled to the coordinates the click callbacks already receive.
 */
package dev.fentera.mc;

import dev.fentera.core.platform.Key;
import dev.fentera.core.ui.CoreScreen;

import net.minecraft.class_388;

import org.lwjgl.input.Mouse;

/** Hosts a {@link CoreScreen} as a vanilla {@link class_388}. Routes lifecycle + input events to the core screen and
 *  paints through {@link GlRenderer}. */
public final class CoreScreenWrapper extends class_388 {
    private static final int BG = 0xFF07050F; // no-world backdrop fallback

    private final CoreScreen core;

    public CoreScreenWrapper(CoreScreen core) {
        this.core = core;
    }

    public CoreScreen core() {
        return core;
    }

    @Override
    public void method_1044() {
        // Passes field_1230 and field_1231, the same width and height used for the backdrop fill
        // and the scroll scaling below.
        core.resize(this.field_1230, this.field_1231);
    }

    @Override
    public void method_1025(int mouseX, int mouseY, float delta) {
        if (core.blurBackground()) {
            // vanilla background when in a world, else solid backdrop
            if (this.field_1229.field_3803 != null) method_1043();
            else method_988(0, 0, this.field_1230, this.field_1231, BG);
        }
        // A new GlRenderer is built for each frame, so it reads the current window size and scale
        // rather than a cached one.
        core.render(new GlRenderer(), mouseX, mouseY);
    }

    @Override
    public void method_1035() {
        super.method_1035();
        int d = Mouse.getEventDWheel();
        if (d != 0) {
            // Scales the raw LWJGL pixel x into screen units; e.g. raw 960 with field_1230 480 and
            // field_3801 1920 gives 240.
            int x = Mouse.getEventX() * this.field_1230 / this.field_1229.field_3801;
            // LWJGL counts y from the bottom, so y is scaled and then flipped; raw 0 with
            // field_1231 270 maps to 269, the last row.
            int y = this.field_1231 - Mouse.getEventY() * this.field_1231 / this.field_1229.field_3802 - 1;
            // Only the wheel direction is kept: any positive delta becomes 1.0 and any negative
            // one becomes -1.0.
            core.mouseScrolled(x, y, d > 0 ? 1.0 : -1.0);
        }
    }

    @Override
    protected void method_1026(int mouseX, int mouseY, int button) {
        core.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void method_1032(int mouseX, int mouseY, int state) {
        core.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void method_4259(int mouseX, int mouseY, int button, long timeSinceLast) {
        core.mouseDragged(mouseX, mouseY, button);
    }

    @Override
    protected void method_1024(char c, int keyCode) {
        // 1.8.9 LWJGL2 key codes
        Key k = switch (keyCode) {
            case 1 -> Key.ESCAPE;
            case 28, 156 -> Key.ENTER;
            case 14 -> Key.BACKSPACE;
            case 208 -> Key.DOWN;
            case 200 -> Key.UP;
            case 203 -> Key.LEFT;
            case 205 -> Key.RIGHT;
            default -> Key.OTHER;
        };
        // unmapped keys must reach charTyped or typing an unmapped character is impossible
        if (k == Key.OTHER && c >= 32 && core.charTyped(c)) return;
        // Reached by mapped keys, by control characters below 32, and by characters that charTyped
        // declines.
        core.keyPressed(k);
    }

    @Override
    public void method_1030() {
        core.onClose();
    }

    @Override
    public boolean method_1037() {
        return core.pausesGame();
    }
}
