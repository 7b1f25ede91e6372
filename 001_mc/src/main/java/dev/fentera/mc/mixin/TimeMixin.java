/*
 * Replaces the time-of-day part of the client clock's total ticks with TimeChangerModule's chosen
 * tick after vanilla computes it. The day count is kept, and a negative setting leaves vanilla's
 * value untouched.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.TimeChangerModule;

import net.minecraft.client.ClientClockManager;
import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Overrides the client's time of day with the TimeChanger's chosen time while it is set. */
@Mixin(ClientClockManager.class)
public class TimeMixin {

    @Inject(method = "getTotalTicks", at = @At("RETURN"), cancellable = true)
    private void zphx$time(Holder<WorldClock> clock, CallbackInfoReturnable<Long> cir) {
        // A negative value, including the -1 used when the core isn't running, means no override.
        long t = Zphx.get() == null ? -1 : Zphx.get().modules().get(TimeChangerModule.class).ticks();
        if (t >= 0) {
            // keep the day count, substitute the time-of-day
            cir.setReturnValue(Math.floorDiv(cir.getReturnValueJ(), 24000L) * 24000L + t);
        }
    }
}
