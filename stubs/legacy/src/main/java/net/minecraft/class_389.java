// Stand-in for 1.8.9's Window / scaled resolution (not served): automatic GUI scale.
package net.minecraft;

public class class_389 {
    private final int w, h, f;

    public class_389(class_1600 mc) {
        int f = 1;
        while (mc.field_3801 / (f + 1) >= 320 && mc.field_3802 / (f + 1) >= 240) f++;
        this.f = f;
        w = (mc.field_3801 + f - 1) / f;
        h = (mc.field_3802 + f - 1) / f;
    }

    public int method_1045() {
        return w;
    }

    public int method_1046() {
        return h;
    }

    public int method_1049() {
        return f;
    }
}
