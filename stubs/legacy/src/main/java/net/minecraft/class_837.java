// Stand-in for 1.8.9's MathHelper (not served).
package net.minecraft;

public class class_837 {
    public static float method_2335(float v) {
        return (float) Math.sin(v);
    }
}
