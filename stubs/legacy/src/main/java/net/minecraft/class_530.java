// Stand-in for 1.8.9's WorldRenderer (not served): the outline of the block under the player.
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_530 {
    public void method_1380(class_988 p, float delta) {
        class_2403.method_9825(0f, 0f, 0f, 0.4f);
        GL11.glLineWidth(2f);
        float[] c = class_2403.color;
        System.out.printf("outline %d %d %d color %.2f %.2f %.2f %.2f%n", (int) Math.floor(p.field_3252),
                (int) Math.floor(p.field_3253) - 1, (int) Math.floor(p.field_3254), c[0], c[1], c[2], c[3]);
    }
}
