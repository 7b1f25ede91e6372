package dev.fentera.core.module.mods;

import dev.fentera.core.module.Module;

/** Lights everything up (lightmap on modern, gamma on 1.8.9). */
public class FullbrightModule extends Module {
    public FullbrightModule() {
        super("fullbright", "Fullbright", false);
    }
}
