// Stand-in for Fabric Loader: a mixin with a missing injection target.
package zt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.client.main.Main.class)
class BadMixin {
    @Inject(method = "nope", at = @At("HEAD"))
    private static void nope(CallbackInfo ci) {
    }
}
