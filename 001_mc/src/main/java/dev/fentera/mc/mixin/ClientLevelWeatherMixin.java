/*
 * Mixes into Level but acts only on client-side levels. Rain and thunder strength queries return 0
 * before vanilla computes them whenever TimeChangerModule reports clear weather.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.TimeChangerModule;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Forces a clear sky (no rain / thunder) on the client while TimeChanger's clear-weather option is on. */
@Mixin(Level.class)
public class ClientLevelWeatherMixin {

    @Inject(method = {"getRainLevel", "getThunderLevel"}, at = @At("HEAD"), cancellable = true)
    private void zphx$clear(float partial, CallbackInfoReturnable<Float> cir) {
        // The cast through Object is needed because the mixin class isn't a ClientLevel at compile
        // time. Server levels share these Level methods and are left alone.
        if ((Object) this instanceof ClientLevel
                && Zphx.get() != null
                && Zphx.get().modules().get(TimeChangerModule.class).clearWeather()) {
            // Returning at the head skips vanilla's computation entirely.
            cir.setReturnValue(0.0f);
        }
    }
}
