// Stand-in for 1.8.9's GameRenderer (not served): FOV, hurt tilt, lightmap and the frame.
package net.minecraft;

import org.lwjgl.input.Mouse;

public class class_524 {
    public float method_1327(float delta, boolean changingFov) {
        return changingFov ? class_1600.method_2965().field_3823.fov : 70f;
    }

    public void method_1336(float delta) {
        // Fixed 10-tick maximum hurt time; the game also turns by the attack yaw and tilts on
        // death.
        float f = (class_1600.method_2965().field_10310.field_6773 - delta) / 10f;
        if (f < 0) return;
        class_2403.method_9817((float) -Math.sin(f * f * f * f * Math.PI) * 14f, 0, 0, 1);
    }

    /** The lightmap's darkest and brightest block light, after gamma. */
    public void method_4302(float delta) {
        float gamma = class_1600.method_2965().field_3823.field_959;
        System.out.printf("lightmap gamma %.1f dark %.3f bright %.3f%n", gamma, light(0, gamma), light(15, gamma));
    }

    private static float light(int level, float gamma) {
        // Block light only; the game also mixes sky light and torch flicker.
        float f = 1 - level / 15f, c = (1 - f) / (f * 3 + 1) * 0.96f + 0.03f, k = 1 - c;
        c = c * (1 - gamma) + (1 - k * k * k * k) * gamma;
        return Math.max(0, Math.min(1, c * 0.96f + 0.03f));
    }

    public void render(float delta) {
        class_1600 mc = class_1600.method_2965();
        mc.frames++;
        if (mc.field_3803 != null) {
            method_4302(delta);
            System.out.printf("frame fov %.1f smooth %b rain %.1f time %d%n", method_1327(delta, true),
                    mc.field_3823.field_954, mc.field_3803.rain, mc.field_3803.time);
            class_2403.method_9791();
            method_1336(delta);
            class_2403.method_9792();
            mc.worldRenderer.method_1380(mc.field_10310, delta);
            if (!mc.field_3823.field_950) mc.hud.method_9420(delta);
        }
        class_388 s = mc.field_3816;
        if (s != null) {
            s.method_1025(Mouse.x * s.field_1230 / mc.field_3801,
                    s.field_1231 - Mouse.y * s.field_1231 / mc.field_3802 - 1, delta);
        }
    }
}
