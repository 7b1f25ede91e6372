/*
 * Gathers client calls for reading, opening and building screens into static helpers on the
 * running Minecraft instance. It also offers a per-module availability check that other code can
 * consult.
 */
package dev.fentera.mc.compat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;

/**
 * Thin wrapper over the Minecraft screen access whose shape changes across releases;
 * route GUI/screen access through here so a version change only touches these one-liners.
 */
public final class Compat {

    private Compat() {
    }

    /** The screen currently displayed on top of the game, or {@code null} if none. */
    public static Screen screen() {
        return Minecraft.getInstance().screen;
    }

    /** Show a screen; {@code null} closes the current one. */
    public static void setScreen(Screen s) {
        Minecraft.getInstance().setScreen(s);
    }

    /** A vanilla Settings screen for {@code parent}. */
    public static Screen optionsScreen(Screen parent) {
        // The third argument is true only while a world is loaded, that is, when the client level
        // is non-null.
        return new OptionsScreen(parent, Minecraft.getInstance().options,
                Minecraft.getInstance().level != null);
    }

    /**
     * Availability gate for a module: return {@code false} to hide that module on this
     * target. Default: everything's available.
     */
    public static boolean supports(String moduleId) {
        // Ignores moduleId, so every module is reported as available.
        return true;
    }
}
