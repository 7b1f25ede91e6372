/*
 * Shows a name field with an Add button, a message line, and a row with a Delete button for each
 * waypoint of the player's current world and dimension. Typed characters and Backspace edit name;
 * ENTER or Add creates a personal waypoint at the player's position, and message reports a blank
 * name or a failed add. The list is read again from the store on every render and click, so drawn
 * rows and hit-testing agree.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Key;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.waypoint.Waypoint;

import java.util.List;

/** The waypoints of this world and dimension: add one at the player's position with a typed name, delete one. */
public class WaypointsScreen extends CoreScreen {
    private static final int TOP = 56, ROW = 12;
    private String name = "", message = "";

    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
        r.text("Waypoints", 8, 8, 0xFFFFFFFF, true);
        r.rect(8, 24, width - 92, 38, 0xC0000000);
        r.text("Name: " + name + "_", 11, 27, 0xFFFFFFFF, false);
        button(r, "Add", width - 88, 24, 80, 14, mouseX, mouseY);
        r.text(message, 8, 42, 0xFFFF5555, true);
        List<Waypoint> list = Zphx.get().waypoints().current();
        for (int i = 0; i < list.size(); i++) {
            Waypoint w = list.get(i);
            int y = TOP + i * ROW;
            r.text(w.name() + "  " + w.x() + " " + w.y() + " " + w.z() + (w.server() != null ? "  [server]" : ""),
                10, y + 2, 0xFFFFFFFF, true);
            button(r, "Delete", width - 60, y, 52, ROW - 1, mouseX, mouseY);
        }
    }

    private void add() {
        if (name.isBlank()) {
            message = "Type a name first";
            return;
        }
        Platform p = Zphx.get().platform();
        // The name is trimmed; a null result keeps the typed name for another try.
        boolean ok = Zphx.get().addPersonalWaypoint(name.trim(), p.x(), p.y(), p.z(), null) != null;
        message = ok ? "" : "Not in a world";
        if (ok) name = "";
    }

    @Override
    public boolean mouseClicked(int x, int y, int button) {
        if (in(x, y, width - 88, 24, 80, 14)) {
            add();
            return true;
        }
        List<Waypoint> list = Zphx.get().waypoints().current();
        int i = (y - TOP) / ROW;
        // Only a click inside that row's Delete button counts; with TOP 56 and ROW 12, y 70 picks
        // row 1.
        if (y < TOP || i >= list.size() || !in(x, y, width - 60, TOP + i * ROW, 52, ROW - 1)) return false;
        Zphx.get().waypoints().remove(list.get(i));
        return true;
    }

    @Override
    public boolean charTyped(char c) {
        // Past 32 characters input is dropped but still consumed.
        if (name.length() < 32) name += c;
        return true;
    }

    @Override
    public boolean keyPressed(Key key) {
        if (key == Key.BACKSPACE && !name.isEmpty()) name = name.substring(0, name.length() - 1);
        else if (key == Key.ENTER) add();
        else return super.keyPressed(key);
        return true;
    }
}
