package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.TitleScreenModule;
import dev.fentera.core.module.mods.ZoomModule;
import dev.fentera.core.ui.TitleMenuScreen;
import dev.fentera.mc.CoreScreenWrapper;
import dev.fentera.mc.ZphxLegacy;

import net.minecraft.class_1600;
import net.minecraft.class_388;
import net.minecraft.class_624;
import net.minecraft.class_987;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1600.class)
public class MinecraftClientMixin {

    /** Swap the vanilla title screen for ours when setting a screen (method_2928). */
    @ModifyVariable(method = "method_2928", at = @At("HEAD"), argsOnly = true)
    private class_388 zphx$replaceTitle(class_388 screen) {
        if (screen instanceof class_624 && Zphx.get() != null
                && Zphx.get().modules().get(TitleScreenModule.class).isEnabled()) {
            return new CoreScreenWrapper(new TitleMenuScreen());
        }
        return screen;
    }

    /** Run the mod's per-tick logic at the end of the client tick. */
    @Inject(method = "method_2954", at = @At("TAIL"))
    private void zphx$tick(CallbackInfo ci) {
        ZphxLegacy.tick((class_1600) (Object) this);
    }

    /** Mouse wheel → hotbar, unless Zoom consumes the scroll. */
    @Redirect(method = "method_2954",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_987;method_3134(I)V"))
    private void zphx$scroll(class_987 inventory, int amount) {
        if (Zphx.get() != null
                && Zphx.get().modules().get(ZoomModule.class).onScroll(amount)) return;
        inventory.method_3134(amount);
    }

    /** Shut the mod down when the client stops. */
    @Inject(method = "method_2947", at = @At("HEAD"))
    private void zphx$stop(CallbackInfo ci) {
        if (Zphx.get() != null) Zphx.get().shutdown();
    }
}
