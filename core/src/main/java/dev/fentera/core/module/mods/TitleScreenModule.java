package dev.fentera.core.module.mods;

import dev.fentera.core.module.Module;

/** Puts the client's title menu in place of the vanilla one. */
public class TitleScreenModule extends Module {
    public TitleScreenModule() {
        super("titlescreen", "Title Screen", true);
    }
}
