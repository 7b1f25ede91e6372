// Stand-in for 1.8.9's TextRenderer (not served): a fixed 6-pixel advance; draws print.
package net.minecraft;

public class class_370 {
    public int field_1141 = 9;

    public int method_954(String s) {
        // Formatting codes count here; the game skips them.
        return s.length() * 6;
    }

    public int method_9417(String s, float x, float y, int argb, boolean shadow) {
        if ((argb & 0xFC000000) == 0) argb |= 0xFF000000;
        System.out.println("text " + class_2403.at(x, y) + " " + class_2403.hex(argb) + (shadow ? " shadow " : " ") + s);
        return (int) x + method_954(s);
    }

    public int method_4247(String s, int x, int y, int argb) {
        return method_9417(s, x, y, argb, false);
    }
}
