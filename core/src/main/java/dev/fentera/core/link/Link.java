/*
 * Handles JSON messages on the server link and keeps a short queue of toasts drawn over the HUD.
 * receive parses one message and either queues a toast or adds a waypoint through the shared Zphx
 * instance, and onChannelRegistered sends the hello. tick counts every toast down and drops the
 * ones that have run out; renderToasts stacks the rest from the top-right corner. Zphx.get() must
 * already be set, since every path reaches the platform or the waypoints through it.
 */
package dev.fentera.core.link;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.waypoint.Waypoint;

import java.util.ArrayList;
import java.util.List;

/** The zphx:main server link (hello, toasts, waypoints) and the toasts it shows. */
public final class Link {
    /** Ticks a toast stays on screen. */
    static final int TOAST_TICKS = 100;

    private static final class Toast {
        final String title, message, kind;
        /**
         * Counted down once per tick by tick.
         */
        int left = TOAST_TICKS;

        Toast(String title, String message, String kind) {
            this.title = title;
            this.message = message;
            this.kind = kind;
        }
    }

    private final List<Toast> toasts = new ArrayList<>();

    /**
     * Server-sent waypoints are cleared on both join and disconnect, so they never carry over to
     * the next server.
     */
    public void onJoin() { Zphx.get().waypoints().clearServer(); }

    public void onDisconnect() { Zphx.get().waypoints().clearServer(); }

    /** The server declared the channel: say hello with the game version. */
    public void onChannelRegistered() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "hello");
        o.addProperty("client", "zphx");
        o.addProperty("minecraft", Zphx.get().platform().minecraftVersion());
        Zphx.get().platform().sendToServer(o.toString());
    }

    /** Handles one server message; malformed ones are logged and dropped. */
    public void receive(String json) {
        try {
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            // A missing type, or a root that isn't an object, throws and is caught below as
            // malformed.
            String type = o.get("type").getAsString();
            if (type.equals("toast")) {
                localToast(o.get("title").getAsString(), str(o, "message", ""), str(o, "kind", "info"));
            } else if (type.equals("waypoint")) {
                Platform p = Zphx.get().platform();
                String world = p.worldKey();
                // Outside a world, a waypoint message is ignored.
                if (world == null) return;
                // The waypoint's last argument is the server address, or the world key when the
                // platform returns no address; a missing dimension falls back to the current one.
                String server = p.serverAddress();
                Zphx.get().waypoints().add(world, str(o, "dimension", p.dimension()), new Waypoint(
                    o.get("name").getAsString(), o.get("x").getAsInt(), o.get("y").getAsInt(), o.get("z").getAsInt(),
                    server != null ? server : world));
            } else {
                Zphx.log("Unknown link message type: " + type);
            }
        } catch (RuntimeException e) {
            Zphx.log("Malformed link message dropped: " + e);
        }
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** Shows a toast; kind is success, error, warning or info. */
    public void localToast(String title, String message, String kind) {
        // At most five toasts are kept; the oldest one is dropped to make room.
        if (toasts.size() >= 5) toasts.remove(0);
        toasts.add(new Toast(title, message == null ? "" : message, kind == null ? "info" : kind));
    }

    public void tick() {
        // Because of the pre-decrement, a toast is removed on the tick its count reaches zero,
        // which is the 100th tick after it was added.
        toasts.removeIf(t -> --t.left <= 0);
    }

    public void renderToasts(Renderer r) {
        int fh = r.fontHeight(), y = 4;
        for (Toast t : toasts) {
            // Width fits the longer line plus 12 of padding, right-aligned 4 from the edge; e.g.
            // text widths 50 and 80 give w 92, and on a 427-wide screen x is 331.
            int w = Math.max(r.textWidth(t.title), r.textWidth(t.message)) + 12, x = r.screenWidth() - w - 4;
            int c = switch (t.kind) {
                case "success" -> 0xFF55FF55;
                case "error" -> 0xFFFF5555;
                case "warning" -> 0xFFFFAA00;
                // Any kind not listed, including info, uses this default colour.
                default -> 0xFFF3059B;
            };
            // The box is two lines high plus 8, with a 2-pixel strip in the kind's colour on its
            // left edge.
            r.rect(x, y, x + w, y + 2 * fh + 8, 0xE0101018);
            r.rect(x, y, x + 2, y + 2 * fh + 8, c);
            r.text(t.title, x + 7, y + 3, 0xFFFFFFFF, true);
            r.text(t.message, x + 7, y + fh + 5, 0xFFAAAAAA, true);
            // Each step is 4 more than the box height, which leaves a 4-pixel gap between toasts.
            y += 2 * fh + 12;
        }
    }
}
