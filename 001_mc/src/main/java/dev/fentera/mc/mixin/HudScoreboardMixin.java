/*
 * Wraps vanilla's scoreboard sidebar rendering with ScoreboardModule's settings. The head injector
 * either cancels the render or pushes a scale-and-offset matrix, and the return injector pops that
 * matrix. A redirect swaps each score number for empty text when hiding numbers. Every hook does
 * nothing while the core is absent or the module is off.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ScoreboardModule;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.PlayerScoreEntry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The vanilla sidebar, restyled via the Scoreboard module: hide it, scale/move the whole
 * render via a matrix pushed around the renderer, and optionally blank the score numbers
 * on the right.
 */
@Mixin(Gui.class)
public class HudScoreboardMixin {

    private static ScoreboardModule zphx$sb() {
        return Zphx.get() == null ? null : Zphx.get().modules().get(ScoreboardModule.class);
    }

    @Inject(method = "extractScoreboardSidebar", at = @At("HEAD"), cancellable = true)
    private void zphx$before(GuiGraphicsExtractor g, DeltaTracker delta, CallbackInfo ci) {
        ScoreboardModule sb = zphx$sb();
        // With no core or a disabled module, nothing is pushed, and zphx$after's identical check
        // leaves the stack alone.
        if (sb == null || !sb.isEnabled()) return;
        // Cancelling at the head skips the whole sidebar, and zphx$after skips its pop for the
        // hide case too.
        if (sb.hide.get()) { ci.cancel(); return; }
        float s = sb.scale.get().floatValue();
        // This push is matched by the popMatrix in zphx$after, which runs under the same
        // conditions.
        g.pose().pushMatrix();
        // The net transform is x' = W + s(x - W) and y' = H/2 + offsetY + s(y - H/2), which
        // anchors scaling at the right edge's vertical middle. For example, with W=400, H=300,
        // s=0.5 and offsetY=10, the point (380,150) maps to (390,160).
        g.pose().translate(g.guiWidth(),
                g.guiHeight() / 2f + sb.offsetY.get().floatValue());
        g.pose().scale(s, s);
        g.pose().translate(-g.guiWidth(), -g.guiHeight() / 2f);
    }

    @Inject(method = "extractScoreboardSidebar", at = @At("RETURN"))
    private void zphx$after(GuiGraphicsExtractor g, DeltaTracker delta, CallbackInfo ci) {
        ScoreboardModule sb = zphx$sb();
        if (sb != null && sb.isEnabled()
                && !sb.hide.get()) {
            // Pops only under the same condition that pushed.
            g.pose().popMatrix();
        }
    }

    /** Blanks the right-column score numbers when hideNumbers is on. */
    @Redirect(method = "lambda$displayScoreboardSidebar$1", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/scores/PlayerScoreEntry;formatValue(Lnet/minecraft/network/chat/numbers/NumberFormat;)Lnet/minecraft/network/chat/MutableComponent;"))
    private MutableComponent zphx$numbers(
            PlayerScoreEntry entry,
            NumberFormat format) {
        ScoreboardModule sb = zphx$sb();
        // Returning an empty component keeps the row while showing no number. Otherwise vanilla's
        // formatting is called unchanged.
        if (sb != null && sb.isEnabled()
                && sb.hideNumbers.get()) {
            return Component.empty();
        }
        return entry.formatValue(format);
    }
}
