/*
 * Shows one HUD line with the player's position to one decimal. It shows no line outside a world
 * or when streamer mode hides coordinates.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Platform;

import java.util.List;

/** The player's position; hidden by streamer mode. */
public class CoordinatesModule extends TextHud {
    public CoordinatesModule() {
        super("coords", "Coordinates", true, 2, 12);
    }

    @Override
    protected List<String> lines() {
        Platform p = Zphx.get().platform();
        // An empty list gives the element zero height.
        if (!p.inWorld() || Zphx.get().modules().get(StreamerModeModule.class).hideCoords()) return List.of();
        return List.of(String.format("XYZ: %.1f %.1f %.1f", p.x(), p.y(), p.z()));
    }
}
