package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.platform.Platform;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sends the player's position to chat; coordinates in chat get a waypoint link. */
public class ShareCoordsModule extends Module {
    private static final String N = "(-?\\d{1,8})", SEP = "(?:\\s*,\\s*|\\s+)";
    private static final Pattern COORDS = Pattern.compile("(?<![\\w.-])" + N + SEP + N + SEP + N + "(?![\\w.])");

    public final BooleanSetting clickable = add(new BooleanSetting("Clickable coordinates", true));

    public ShareCoordsModule() {
        super("sharecoords", "Share Coords", true);
    }

    /** Sends "x y z" of the player's block to chat. */
    public void share() {
        Platform p = Zphx.get().platform();
        if (!isEnabled() || !p.inWorld()) return;
        p.sendChat((long) Math.floor(p.x()) + " " + (long) Math.floor(p.y()) + " " + (long) Math.floor(p.z()));
    }

    /** The first three whole numbers in a row ("10 64 -5", "10, 64, -5"), or null. */
    public static long[] find(String text) {
        Matcher m = COORDS.matcher(text);
        if (!m.find()) return null;
        return new long[] {Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), Long.parseLong(m.group(3))};
    }
}
