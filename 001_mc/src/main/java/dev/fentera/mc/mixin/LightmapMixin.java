/*
 * Overrides the lightmap's brightness and night-vision fields after vanilla extracts them each
 * frame while FullbrightModule is enabled. It remembers the previous frame's state so it can
 * request a texture update only when the module toggles.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.FullbrightModule;

import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fullbright: pin the lightmap at full brightness while the module is on. */
@Mixin(LightmapRenderStateExtractor.class)
public class LightmapMixin {

    /**
     * Per-instance memory of whether fullbright was on at the previous extract. It starts as
     * false.
     */
    private boolean zphxWasOn;

    @Inject(method = "extract", at = @At("RETURN"))
    private void zphx$fullbright(LightmapRenderState state, float partialTick, CallbackInfo ci) {
        boolean on = Zphx.get() != null
                && Zphx.get().modules().get(FullbrightModule.class).isEnabled();
        if (on) {
            // These overrides are reapplied on every extract while on. When the module is off,
            // vanilla's values are kept.
            state.nightVisionEffectIntensity = 1.0f;
            state.nightVisionColor = LightmapRenderStateExtractor.WHITE;
            state.brightness = 1.0f;
        }
        // Across calls that go off, off, on, on, off, needsUpdate is set only on the third and
        // fifth calls.
        if (on != zphxWasOn) {
            state.needsUpdate = true; // repack the light texture on the toggle edge only
        }
        zphxWasOn = on;
    }
}
