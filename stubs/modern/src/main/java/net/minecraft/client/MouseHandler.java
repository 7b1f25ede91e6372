// Stand-in for Minecraft's MouseHandler (not served): buttons and wheel go to the open screen, else to
// the key mappings and the hotbar.
package net.minecraft.client;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;

public class MouseHandler {
    private final Minecraft mc;
    public double xpos, ypos;
    private MouseButtonInfo held;

    public MouseHandler(Minecraft mc) { this.mc = mc; }

    public void onMove(long window, double x, double y) {
        double dx = x - xpos, dy = y - ypos;
        xpos = x;
        ypos = y;
        if (held != null && mc.screen != null) mc.screen.mouseDragged(new MouseButtonEvent(x, y, held), dx, dy);
    }

    public void onButton(long window, MouseButtonInfo info, int action) {
        held = action == 1 ? info : null;
        if (mc.screen != null) {
            MouseButtonEvent e = new MouseButtonEvent(xpos, ypos, info);
            // The double-click flag is always false in this stub, whereas Minecraft sets it for a
            // quick second press of the same button.
            if (held != null) mc.screen.mouseClicked(e, false);
            else mc.screen.mouseReleased(e);
        } else if (KeyMapping.byKey(KeyMapping.MOUSE + info.button()) instanceof KeyMapping k) {
            k.setDown(held != null);
            if (held != null) k.click();
        }
    }

    public void onScroll(long window, double horizontal, double vertical) {
        if (mc.screen != null) {
            mc.screen.mouseScrolled(xpos, ypos, horizontal, vertical);
        } else if (mc.player != null && vertical != 0) {
            mc.player.selectedSlot = Math.floorMod(mc.player.selectedSlot - (int) Math.signum(vertical), 9);
            System.out.println("hotbar " + mc.player.selectedSlot);
        }
    }
}
