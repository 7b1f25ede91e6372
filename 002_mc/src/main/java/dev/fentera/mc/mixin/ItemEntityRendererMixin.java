package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ItemPhysicsModule;

import net.minecraft.class_2403;
import net.minecraft.class_2489;
import net.minecraft.class_2528;
import net.minecraft.class_837;
import net.minecraft.class_964;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Item Physics — replace the dropped item's hover-bob and spin animation with a
 * fixed offset and a rotation derived from the entity, optionally laid flat.
 */
@Mixin(class_2489.class)
public class ItemEntityRendererMixin {

    @Unique private class_964 zphx$entity;

    private static ItemPhysicsModule zphx$mod() {
        return Zphx.get() == null ? null
                : Zphx.get().modules().get(ItemPhysicsModule.class);
    }

    /** Remember the entity being rendered for the spin redirect below. */
    @Inject(method = "method_10221", at = @At("HEAD"))
    private void zphx$remember(class_964 entity, double x, double y, double z, float partial,
                               class_2528 model, CallbackInfoReturnable<Integer> cir) {
        zphx$entity = entity;
    }

    /** Redirect the bob-offset call {@code class_837.method_2335(...)} → a constant. */
    @Redirect(method = "method_10221",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_837;method_2335(F)F"))
    private float zphx$noBob(float value) {
        ItemPhysicsModule m = zphx$mod();
        return (m != null && m.isEnabled()) ? -1f : class_837.method_2335(value);
    }

    /** Replace the first (spin) rotation with a fixed per-entity yaw. */
    @Redirect(method = "method_10221",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2403;method_9817(FFFF)V", ordinal = 0))
    private void zphx$noSpin(float angle, float x, float y, float z) {
        ItemPhysicsModule m = zphx$mod();
        if (m == null || !m.isEnabled() || zphx$entity == null) {
            class_2403.method_9817(angle, x, y, z);
            return;
        }
        // Yaw derived from the entity, plus optional lay-flat rotation.
        class_2403.method_9817(zphx$entity.method_8365() * 47 % 360, 0, 1, 0);
        if (m.flat.get()) class_2403.method_9817(90, 1, 0, 0);
    }
}
