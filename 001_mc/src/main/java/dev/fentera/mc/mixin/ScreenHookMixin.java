/*
 * Intercepts every Minecraft.setScreen call. When the requested screen is the vanilla TitleScreen
 * and TitleScreenModule is enabled, it substitutes a CoreScreenWrapper around a new
 * TitleMenuScreen, and every other screen passes through unchanged.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.TitleScreenModule;
import dev.fentera.core.ui.TitleMenuScreen;
import dev.fentera.mc.CoreScreenWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Swaps in the core title menu for the vanilla title screen when TitleScreenModule is enabled. */
@Mixin(Minecraft.class)
public class ScreenHookMixin {

    @ModifyVariable(method = "setScreen", at = @At("HEAD"), argsOnly = true)
    private Screen zphx$replaceTitle(Screen screen) {
        if (screen instanceof TitleScreen
                && Zphx.get() != null
                && Zphx.get().modules().get(TitleScreenModule.class).isEnabled()) {
            // A new wrapper and menu object are created on each request for the title screen.
            return new CoreScreenWrapper(new TitleMenuScreen());
        }
        return screen;
    }
}
