// Stand-in for 1.8.9's Screen (not served): turns the current Mouse event into click, release or drag.
package net.minecraft;

import org.lwjgl.input.Mouse;

public class class_388 extends class_372 {
    public class_1600 field_1229;
    public int field_1230, field_1231;
    private int held = -1;

    public void method_1044() {
    }

    public void method_1025(int mouseX, int mouseY, float delta) {
    }

    public void method_1035() {
        int x = Mouse.x * field_1230 / field_1229.field_3801;
        int y = field_1231 - Mouse.y * field_1231 / field_1229.field_3802 - 1;
        if (Mouse.down) {
            held = Mouse.button;
            method_1026(x, y, Mouse.button);
        } else if (Mouse.button != -1) {
            held = -1;
            method_1032(x, y, Mouse.button);
        } else if (held != -1) {
            method_4259(x, y, held, 0);
        }
    }

    protected void method_1026(int mouseX, int mouseY, int button) {
    }

    protected void method_1032(int mouseX, int mouseY, int button) {
    }

    protected void method_4259(int mouseX, int mouseY, int button, long timeSinceLast) {
    }

    /** A key event: Escape closes the screen unless overridden. */
    protected void method_1024(char c, int keyCode) {
        if (keyCode == 1) field_1229.method_2928(null);
    }

    public void key(char c, int keyCode) {
        method_1024(c, keyCode);
    }

    public void method_1030() {
    }

    public boolean method_1037() {
        return true;
    }

    /** The dimmed backdrop drawn behind screens in a world. */
    public void method_1043() {
        method_989(0, 0, field_1230, field_1231, 0xC0101010, 0xD0101010);
    }
}
