// Stand-in for 1.8.9's KeyBinding (not served): codes are LWJGL 2 key codes, mouse buttons are button - 100.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final List<class_327> ALL = new ArrayList<>();
    private final String name;
    private final int defaultCode;
    public int code;
    private boolean pressed;
    private int presses;

    public class_327(String name, int code, String category) {
        this.name = name;
        this.code = defaultCode = code;
        ALL.add(this);
    }

    /** A press of code: queued on every binding with that code. */
    public static void method_838(int code) {
        for (class_327 k : ALL) if (code != 0 && k.code == code) k.presses++;
    }

    public static void method_839(int code, boolean down) {
        for (class_327 k : ALL) if (code != 0 && k.code == code) k.pressed = down;
    }

    /** Lets go of every binding and drops its queued presses, as when a screen opens. */
    public static void releaseAll() {
        for (class_327 k : ALL) {
            k.pressed = false;
            k.presses = 0;
        }
    }

    public boolean method_841() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean method_6619() {
        return pressed;
    }

    public int method_6623() {
        return code;
    }

    public int method_6622() {
        return defaultCode;
    }

    public String method_6621() {
        return name;
    }
}
