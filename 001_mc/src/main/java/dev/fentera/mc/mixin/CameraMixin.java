/*
 * Multiplies the camera's field of view by ZoomModule's multiplier after vanilla has computed it.
 * It then stores the final value in FabricPlatform.lastFov.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ZoomModule;
import dev.fentera.mc.FabricPlatform;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Applies the Zoom module by scaling the camera FOV, and records the resulting FOV. */
@Mixin(Camera.class)
public class CameraMixin {

    @Inject(method = "calculateFov", at = @At("RETURN"), cancellable = true)
    private void zphx$zoom(float partialTick, CallbackInfoReturnable<Float> cir) {
        if (Zphx.get() == null) return;
        // A multiplier of 1.0 leaves vanilla's value as is, while 0.25 turns 70 into 17.5.
        double mult = Zphx.get().modules().get(ZoomModule.class).fovMultiplier();
        if (mult != 1.0) {
            cir.setReturnValue((float) (cir.getReturnValue() * mult));
        }
        // Recorded on every call once the core exists, zoomed or not. Calls made before that
        // return early and leave the old value.
        FabricPlatform.lastFov = cir.getReturnValue();
    }
}
