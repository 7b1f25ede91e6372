package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.CrosshairModule;
import dev.fentera.core.ui.HudEditorScreen;
import dev.fentera.mc.CoreScreenWrapper;
import dev.fentera.mc.GlRenderer;
import dev.fentera.mc.LegacyPlatform;

import net.minecraft.class_1600;
import net.minecraft.class_2403;
import net.minecraft.class_371;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_371.class)
public class InGameHudMixin {

    /** Hides the vanilla crosshair while Custom Crosshair is on, and records whether
     *  vanilla would have drawn it. */
    @Inject(method = "method_9429", at = @At("RETURN"), cancellable = true)
    private void zphx$crosshair(CallbackInfoReturnable<Boolean> cir) {
        LegacyPlatform.vanillaCrosshair = cir.getReturnValue();
        if (Zphx.get() != null
                && Zphx.get().modules().get(CrosshairModule.class).isEnabled()) {
            cir.setReturnValue(false);
        }
    }

    /** Draws the mod HUD after the vanilla overlay. */
    @Inject(method = "method_9420", at = @At("TAIL"))
    private void zphx$renderHud(float tickDelta, CallbackInfo ci) {
        class_1600 mc = class_1600.method_2965();
        if (Zphx.get() == null || mc.field_3823.field_950) return;
        // The HUD editor draws the elements itself, so skip the HUD while it is open to
        // avoid double-rendering elements under the drag UI.
        if (mc.field_3816 instanceof CoreScreenWrapper
                && ((CoreScreenWrapper) mc.field_3816).core() instanceof HudEditorScreen) return;
        // Draw the mod HUD, then reset the GL colour.
        class_2403.method_9843();
        Zphx.get().renderHud(new GlRenderer());
        class_2403.method_9825(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
