package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.FullbrightModule;
import dev.fentera.core.module.mods.NoHurtCamModule;
import dev.fentera.core.module.mods.ZoomModule;
import dev.fentera.mc.LegacyPlatform;

import net.minecraft.class_347;
import net.minecraft.class_524;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_524.class)
public class GameRendererMixin {

    /** Zoom: scale the returned FOV. */
    @Inject(method = "method_1327", at = @At("RETURN"), cancellable = true)
    private void zphx$zoom(float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (Zphx.get() == null || !changingFov) return;
        double mult = Zphx.get().modules().get(ZoomModule.class).fovMultiplier();
        if (mult != 1.0) cir.setReturnValue((float) (cir.getReturnValue() * mult));
        // Stash the (vanilla + zoom) FOV for the platform layer.
        LegacyPlatform.lastFov = cir.getReturnValue();
    }

    /** No Hurt Cam: no-op the hurt-tilt while enabled. */
    @Inject(method = "method_1336", at = @At("HEAD"), cancellable = true)
    private void zphx$noHurtCam(float tickDelta, CallbackInfo ci) {
        if (Zphx.get() != null
                && Zphx.get().modules().get(NoHurtCamModule.class).isEnabled())
            ci.cancel();
    }

    /** Fullbright: lift gamma when the lightmap is updated, so all blocks light up with no
     *  torch. */
    @Redirect(method = "method_4302",
            at = @At(value = "FIELD", target = "Lnet/minecraft/class_347;field_959:F"))
    private float zphx$gamma(class_347 options) {
        if (Zphx.get() != null
                && Zphx.get().modules().get(FullbrightModule.class).isEnabled()) return 100F;
        return options.field_959;
    }
}
