// Stand-in for 1.8.9's DrawableHelper (not served): each draw prints its transformed corners and colour.
package net.minecraft;

public class class_372 {
    public static void method_988(int x1, int y1, int x2, int y2, int argb) {
        // Corners print as given; the game's fill swaps reversed ones.
        System.out.println("fill " + class_2403.at(x1, y1) + " " + class_2403.at(x2, y2) + " " + class_2403.hex(argb));
    }

    protected void method_989(int x1, int y1, int x2, int y2, int top, int bottom) {
        System.out.println("gradient " + class_2403.at(x1, y1) + " " + class_2403.at(x2, y2) + " "
                + class_2403.hex(top) + " " + class_2403.hex(bottom));
    }

    public static void method_6674(int x, int y, float u, float v, int w, int h, float tw, float th) {
        class_1653 t = class_1600.method_2965().method_5570().bound;
        boolean found = class_372.class.getClassLoader().getResource("assets/" + t.ns + "/" + t.path) != null;
        System.out.println("texture " + t + " " + class_2403.at(x, y) + " " + class_2403.at(x + w, y + h)
                + (found ? "" : " missing"));
    }
}
