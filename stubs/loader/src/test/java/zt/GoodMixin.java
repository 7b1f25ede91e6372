// Stand-in for Fabric Loader: a mixin for its test.
package zt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.client.main.Main.class)
class GoodMixin {
    @Inject(method = "hi", at = @At("HEAD"), cancellable = true)
    private static void hi(CallbackInfoReturnable<String> cir) {
        cir.setReturnValue("mixed");
    }
}
