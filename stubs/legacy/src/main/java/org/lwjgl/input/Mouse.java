// Stand-in for LWJGL 2's Mouse (no window here); the console sets the current event.
package org.lwjgl.input;

public final class Mouse {
    /** Raw event position in window pixels (y from the bottom), wheel delta, button (-1 none) and state. */
    public static int x, y, wheel, button = -1;
    public static boolean down;

    public static int getEventX() {
        return x;
    }

    public static int getEventY() {
        return y;
    }

    public static int getEventDWheel() {
        return wheel;
    }
}
