package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;

import net.minecraft.class_231;
import net.minecraft.class_477;
import net.minecraft.class_864;
import net.minecraft.class_988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Captures reach at the moment of an attack — the distance from the player's eye to
 * the nearest point of the hit entity's bounding box.
 */
@Mixin(class_477.class)
public class ClientPlayerInteractionManagerMixin {

    @Inject(method = "method_1227", at = @At("HEAD"))
    private void zphx$attack(class_988 player, class_864 target, CallbackInfo ci) {
        if (Zphx.get() == null) return;
        double ex = player.field_3252;
        double ey = player.field_3253 + player.method_2544();
        double ez = player.field_3254;
        class_231 box = target.method_10945();
        double dx = Math.max(box.field_582 - ex, Math.max(0, ex - box.field_585));
        double dy = Math.max(box.field_583 - ey, Math.max(0, ey - box.field_586));
        double dz = Math.max(box.field_584 - ez, Math.max(0, ez - box.field_587));
        Zphx.get().onAttack(Math.sqrt(dx * dx + dy * dy + dz * dz));
    }
}
