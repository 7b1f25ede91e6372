// Stand-in for LWJGL 2's GL11 (no GL context here); prints each call.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_SCISSOR_TEST = 0xC11;

    public static void glEnable(int cap) {
        System.out.println("glEnable " + cap);
    }

    public static void glDisable(int cap) {
        System.out.println("glDisable " + cap);
    }

    public static void glScissor(int x, int y, int w, int h) {
        System.out.println("glScissor " + x + " " + y + " " + w + " " + h);
    }

    public static void glLineWidth(float w) {
        System.out.println("glLineWidth " + w);
    }
}
