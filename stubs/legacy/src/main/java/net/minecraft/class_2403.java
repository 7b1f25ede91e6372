// Stand-in for 1.8.9's GlStateManager (no GL here): keeps a 2D matrix stack and the colour; prints rotations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2403 {
    private static final Deque<float[]> STACK = new ArrayDeque<>();
    /** Scale x, scale y, translate x, translate y. */
    private static float[] m = {1, 1, 0, 0};
    static float[] color = {1, 1, 1, 1};

    public static void method_9791() {
        STACK.push(m.clone());
    }

    public static void method_9792() {
        m = STACK.pop();
    }

    public static void method_9816(float x, float y, float z) {
        m[2] += x * m[0];
        m[3] += y * m[1];
    }

    public static void method_9800(float x, float y, float z) {
        m[0] *= x;
        m[1] *= y;
    }

    public static void method_9817(float angle, float x, float y, float z) {
        System.out.printf("rotate %.1f %.0f %.0f %.0f%n", angle, x, y, z);
    }

    public static void method_9825(float r, float g, float b, float a) {
        color = new float[]{r, g, b, a};
    }

    // Blend and the item-lighting state have no effect without GL.
    public static void method_9843() {
    }

    public static void method_9788() {
    }

    public static void method_9789() {
    }

    /** A point through the current matrix, as "x y". */
    static String at(float x, float y) {
        return num(x * m[0] + m[2]) + " " + num(y * m[1] + m[3]);
    }

    private static String num(float v) {
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
    }

    static String hex(int argb) {
        return String.format("%08x", argb);
    }
}
