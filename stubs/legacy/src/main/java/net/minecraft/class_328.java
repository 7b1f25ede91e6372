// Stand-in for 1.8.9's DiffuseLighting (not served); GUI item lighting has no effect without GL.
package net.minecraft;

public class class_328 {
    public static void method_847() {
    }

    public static void method_843() {
    }
}
