/*
 * Forwards mouse input to the core while no screen is open. Button presses go to
 * Zphx.onMouseButton, and vertical scroll goes to ZoomModule, which may cancel vanilla's scroll
 * handling.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ZoomModule;
import dev.fentera.mc.CoreScreenWrapper;
import dev.fentera.mc.compat.Compat;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.input.MouseButtonInfo;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Forwards in-world mouse button presses and scroll to the core. */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    @Inject(method = "onButton", at = @At("HEAD"))
    private void zphx$onButton(long window, MouseButtonInfo info, int action, CallbackInfo ci) {
        // Forwards only presses, not releases, and only when no screen is open, so clicks in menus
        // are not forwarded.
        if (action == GLFW.GLFW_PRESS
                && Compat.screen() == null
                && Zphx.get() != null) {
            // The GLFW button number is translated through CoreScreenWrapper.coreButton before the
            // core sees it.
            Zphx.get().onMouseButton(CoreScreenWrapper.coreButton(info.button()));
        }
    }

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void zphx$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // Only the vertical amount is passed on, and horizontal scroll is ignored.
        if (Compat.screen() == null
                && Zphx.get() != null) {
            // let Zoom consume the scroll; cancel so vanilla doesn't also cycle the hotbar
            if (Zphx.get().modules().get(ZoomModule.class).onScroll(vertical)) {
                ci.cancel();
            }
            // When Zoom does not consume the scroll, vanilla's handling still runs.
        }
    }
}
