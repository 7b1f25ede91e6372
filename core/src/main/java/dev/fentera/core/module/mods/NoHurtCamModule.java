package dev.fentera.core.module.mods;

import dev.fentera.core.module.Module;

/** Stops the camera tilt when hurt. */
public class NoHurtCamModule extends Module {
    public NoHurtCamModule() {
        super("nohurtcam", "No Hurt Cam", false);
    }
}
