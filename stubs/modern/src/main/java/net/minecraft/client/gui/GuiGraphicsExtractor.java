// Stand-in for Minecraft's GuiGraphicsExtractor (not served): prints each draw call with its
// pose-transformed corners; calls wholly outside the scissor are dropped.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Deque<Vector2f[]> scissors = new ArrayDeque<>();
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Matrix3x2fStack pose() { return pose; }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public void fill(int x1, int y1, int x2, int y2, int argb) { draw("fill", x1, y1, x2, y2, String.format("#%08X", argb)); }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        draw("gradient", x1, y1, x2, y2, String.format("#%08X #%08X", top, bottom));
    }

    public void drawString(Font font, String s, int x, int y, int argb, boolean shadow) {
        draw("text", x, y, x + font.width(s), y + font.lineHeight, String.format("#%08X%s \"%s\"", argb, shadow ? " shadow" : "", s));
    }

    /**
     * The u, v and texture size arguments are ignored here; only the target rectangle and texture
     * id are printed.
     */
    public void blit(Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        draw("blit", x, y, x + w, y + h, texture.toString());
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) draw("item", x, y, x + 16, y + 16, stack.getHoverName().getString());
    }

    public void blurBeforeThisStratum() { System.out.println("blur"); }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        Vector2f[] s = corners(x1, y1, x2, y2);
        // A nested scissor replaces the outer one in this stub rather than being clipped to it, as
        // Minecraft's scissor stack does.
        scissors.push(s);
        System.out.println("scissor " + n(s[0].x) + " " + n(s[0].y) + " " + n(s[1].x) + " " + n(s[1].y));
    }

    public void disableScissor() {
        scissors.pop();
        System.out.println("scissor off");
    }

    private Vector2f[] corners(float x1, float y1, float x2, float y2) {
        return new Vector2f[] {pose.transformPosition(x1, y1, new Vector2f()), pose.transformPosition(x2, y2, new Vector2f())};
    }

    private void draw(String what, float x1, float y1, float x2, float y2, String tail) {
        Vector2f[] c = corners(x1, y1, x2, y2), s = scissors.peek();
        if (s != null && (c[1].x <= s[0].x || c[0].x >= s[1].x || c[1].y <= s[0].y || c[0].y >= s[1].y)) return;
        System.out.println(what + " " + n(c[0].x) + " " + n(c[0].y) + " " + n(c[1].x) + " " + n(c[1].y) + " " + tail);
    }

    /** A coordinate as the console prints it: whole numbers without ".0". */
    public static String n(float f) { return f == Math.round(f) ? String.valueOf(Math.round(f)) : String.valueOf(f); }
}
