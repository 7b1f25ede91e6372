package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;

import net.minecraft.class_327;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks {@code class_327.method_838(keyCode)} to forward mouse button presses to the mod.
 * Mouse buttons arrive as negative codes (button - 100), so +100 recovers the button.
 */
@Mixin(class_327.class)
public class KeyBindingMixin {

    @Inject(method = "method_838", at = @At("HEAD"))
    private static void zphx$press(int keyCode, CallbackInfo ci) {
        if (keyCode < 0 && Zphx.get() != null) {
            Zphx.get().onMouseButton(keyCode + 100); // mouse
        }
    }
}
