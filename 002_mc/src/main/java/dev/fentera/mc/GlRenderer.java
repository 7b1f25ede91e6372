/*
 * Implements Renderer through class_372 fill helpers, the client's font, class_2403 state calls
 * and raw GL scissoring, all in the scaled coordinates that class_389 reports. Apart from GL state
 * it keeps nothing between calls, so the caller must pair push with pop and scissor with
 * endScissor.
 */
package dev.fentera.mc;

import dev.fentera.core.platform.Renderer;

import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1653;
import net.minecraft.class_2403;
import net.minecraft.class_328;
import net.minecraft.class_370;
import net.minecraft.class_372;
import net.minecraft.class_389;

import org.lwjgl.opengl.GL11;

/** Renderer backed by vanilla's screen drawing helpers on 1.8.9: scaled GUI coordinates and the vanilla
 *  {@link class_370#method_9417} text path. */
public final class GlRenderer extends class_372 implements Renderer {
    private final class_1600 mc = class_1600.method_2965();
    private final class_370 font = mc.field_3814;
    /**
     * Built once per renderer instance, so width, height and scale factor reflect the window at
     * the time the instance was created.
     */
    private final class_389 window = new class_389(mc);

    @Override
    public int screenWidth() {
        return window.method_1045();
    }

    @Override
    public int screenHeight() {
        return window.method_1046();
    }

    @Override
    public void rect(int x1, int y1, int x2, int y2, int argb) {
        method_988(x1, y1, x2, y2, argb);
        class_2403.method_9825(1f, 1f, 1f, 1f); // reset the GUI color
    }

    @Override
    public void gradient(int x1, int y1, int x2, int y2, int c1, int c2) {
        method_989(x1, y1, x2, y2, c1, c2);
        class_2403.method_9825(1f, 1f, 1f, 1f);
    }

    @Override
    public void text(String s, int x, int y, int argb, boolean shadow) {
        class_2403.method_9843();
        font.method_9417(s, x, y, argb, shadow);
        class_2403.method_9825(1f, 1f, 1f, 1f); // reset the GUI color
    }

    @Override
    public int textWidth(String s) {
        return font.method_954(s);
    }

    @Override
    public int fontHeight() {
        return font.field_1141;
    }

    private static final class_1653 LOGO =
            new class_1653("zphx", "textures/gui/logo.png");

    @Override
    public boolean logo(int x, int y, int w, int h) {
        class_2403.method_9843();
        class_2403.method_9825(1f, 1f, 1f, 1f);
        mc.method_5570().method_5847(LOGO);
        method_6674(x, y, 0f, 0f, w, h, w, h);
        // Always reports success; the texture bound two lines above is the one this draw uses.
        return true;
    }

    @Override
    public void push() {
        class_2403.method_9791();
    }

    @Override
    public void pop() {
        class_2403.method_9792();
    }

    @Override
    public void translate(float x, float y) {
        class_2403.method_9816(x, y, 0f);
    }

    @Override
    public void scale(float s) {
        class_2403.method_9800(s, s, 1f);
    }

    @Override
    public void scissor(int x1, int y1, int x2, int y2) {
        int f = window.method_1049();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // GL scissor works in framebuffer pixels counted from the bottom-left, so coordinates are
        // multiplied by the scale and y is flipped. E.g. scale 2, box (10,20)-(110,70) and
        // field_3802 1080 give glScissor(20, 940, 200, 100). An inverted box clamps to zero size.
        GL11.glScissor(x1 * f, mc.field_3802 - y2 * f, Math.max(0, (x2 - x1) * f), Math.max(0, (y2 - y1) * f));
    }

    @Override
    public void endScissor() {
        // Turns clipping off entirely, so regions do not nest: a second scissor call replaces the
        // first box.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    @Override
    public void armorItem(int slot, int x, int y) {
        if (mc.field_10310 == null) return;
        // slot indexes field_3965 directly, so it must be a valid index into that array.
        class_1071 stack = mc.field_10310.field_3999.field_3965[slot];
        if (stack == null) return;
        // The enable and disable calls bracket the item draw so the state they set does not leak
        // into later drawing.
        class_2403.method_9788();
        class_328.method_847();
        mc.method_9391().method_10249(stack, x, y);
        class_328.method_843();
        class_2403.method_9789();
        class_2403.method_9825(1f, 1f, 1f, 1f);
    }
}
