/*
 * Projects each waypoint of the current world and dimension onto the screen from the player's eye,
 * using yaw, pitch and field of view. At that spot it draws the waypoint's name and distance in
 * metres on a dark box.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.Module;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.waypoint.Waypoint;

/** Labels the waypoints of this world and dimension where they appear on screen. */
public class MarkersModule extends Module {
    public MarkersModule() {
        super("markers", "Waypoint Markers", true);
    }

    public void render(Renderer r) {
        Platform p = Zphx.get().platform();
        if (!p.inWorld()) return;
        double yaw = Math.toRadians(p.yaw()), pitch = Math.toRadians(p.pitch());
        double sy = Math.sin(yaw), cy = Math.cos(yaw), sp = Math.sin(pitch), cp = Math.cos(pitch);
        // This is the focal length in pixels: half the screen height over the tangent of half the
        // field of view. With a 90° view, a point 45° off-axis lands on the screen edge.
        double f = r.screenHeight() / 2.0 / Math.tan(Math.toRadians(p.fov()) / 2);
        for (Waypoint w : Zphx.get().waypoints().current()) {
            // Aims at the block's centre, measured from eye height.
            double dx = w.x() + 0.5 - p.x(), dy = w.y() + 0.5 - p.eyeY(), dz = w.z() + 0.5 - p.z();
            // Camera axes: forward (-sy cp, -sp, cy cp), right (-cy, 0, -sy), up (-sy sp, cp, cy sp).
            double fwd = -dx * sy * cp - dy * sp + dz * cy * cp;
            // Points behind or nearly on the camera plane are skipped, which also keeps the
            // division by fwd away from zero.
            if (fwd < 0.1) continue;
            double right = -dx * cy - dz * sy, up = -dx * sy * sp + dy * cp + dz * cy * sp;
            int x = (int) Math.round(r.screenWidth() / 2.0 + right / fwd * f);
            int y = (int) Math.round(r.screenHeight() / 2.0 - up / fwd * f);
            String label = w.name() + " (" + Math.round(Math.sqrt(dx * dx + dy * dy + dz * dz)) + "m)";
            int tw = r.textWidth(label);
            r.rect(x - tw / 2 - 2, y - 2, x + tw / 2 + 2, y + r.fontHeight(), 0x80000000);
            // Waypoints with a server set are drawn pink, others white.
            r.text(label, x - tw / 2, y, w.server() == null ? 0xFFFFFFFF : 0xFFF3059B, true);
        }
    }
}
