/*
 * Shows a single HUD line with the frame rate that the platform reports.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;

import java.util.List;

public class FpsModule extends TextHud {
    public FpsModule() {
        super("fps", "FPS", true, 2, 2);
    }

    @Override
    protected List<String> lines() { return List.of("FPS: " + Zphx.get().platform().fps()); }
}
