/*
 * Adjusts the scoreboard sidebar draw from the Scoreboard module: it can cancel the draw, scale
 * the sidebar around a pivot with a vertical offset, or blank the score text. The HEAD hook pushes
 * a matrix that the RETURN hook pops, so both test the same enabled and hide conditions to stay
 * balanced.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ScoreboardModule;

import net.minecraft.class_1467;
import net.minecraft.class_2403;
import net.minecraft.class_370;
import net.minecraft.class_371;
import net.minecraft.class_389;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The scoreboard sidebar is method_9423(class_1467, class_389). */
@Mixin(class_371.class)
public class InGameHudScoreboardMixin {

    private static ScoreboardModule zphx$sb() {
        return Zphx.get() == null ? null : Zphx.get().modules().get(ScoreboardModule.class);
    }

    @Inject(method = "method_9423", at = @At("HEAD"), cancellable = true)
    private void zphx$before(class_1467 objective, class_389 window, CallbackInfo ci) {
        ScoreboardModule sb = zphx$sb();
        if (sb == null || !sb.isEnabled()) return;
        // Cancelling happens before the push, and zphx$after also checks hide, so no unmatched pop
        // is made.
        if (sb.hide.get()) { ci.cancel(); return; }
        // The setting holds a Double; it is unboxed, then narrowed to float.
        float s = (float) (double) sb.scale.get();
        class_2403.method_9791();
        // Translate to the pivot, scale, then translate back without offsetY, so the sidebar
        // scales around the pivot and shifts by offsetY; with scale 1 only the offsetY shift
        // remains.
        class_2403.method_9816(window.method_1045(), window.method_1046() / 2.0f + (float) (double) sb.offsetY.get(), 0.0f);
        class_2403.method_9800(s, s, 1.0f);
        class_2403.method_9816(-window.method_1045(), -window.method_1046() / 2.0f, 0.0f);
    }

    @Inject(method = "method_9423", at = @At("RETURN"))
    private void zphx$after(class_1467 objective, class_389 window, CallbackInfo ci) {
        ScoreboardModule sb = zphx$sb();
        if (sb != null && sb.isEnabled() && !sb.hide.get()) class_2403.method_9792();
    }

    /** Hide Numbers: skip the second text draw of each row (the score). */
    @Redirect(method = "method_9423",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_370;method_4247(Ljava/lang/String;III)I", ordinal = 1))
    private int zphx$numbers(class_370 font, String text, int x, int y, int color) {
        ScoreboardModule sb = zphx$sb();
        // Returning 0 without drawing leaves the second text of each row blank.
        if (sb != null && sb.isEnabled() && sb.hideNumbers.get()) return 0;
        return font.method_4247(text, x, y, color);
    }
}
