/*
 * Recolours and resizes the block selection outline from the Block Outline module by redirecting
 * the first colour call and every glLineWidth call in the outline draw; with the module off or
 * absent, both pass the original values through.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.BlockOutlineModule;

import net.minecraft.class_2403;
import net.minecraft.class_530;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_530.class)
public class WorldRendererOutlineMixin {

    private static BlockOutlineModule zphx$mod() {
        return Zphx.get() == null ? null
                : Zphx.get().modules().get(BlockOutlineModule.class);
    }

    /** The selection-outline COLOR: redirect the first colour call → ours. */
    @Redirect(method = "method_1380", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_2403;method_9825(FFFF)V", ordinal = 0))
    private void zphx$color(float r, float g, float b, float a) {
        BlockOutlineModule m = zphx$mod();
        if (m == null || !m.isEnabled()) { class_2403.method_9825(r, g, b, a); return; }
        // argb() holds alpha in the top byte; each channel is masked and divided by 255, e.g.
        // 0x80FF0000 gives r=1, g=0, b=0, a≈0.5.
        int c = m.argb();
        class_2403.method_9825(((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f,
                (c & 0xFF) / 255f, ((c >>> 24) & 0xFF) / 255f);
    }

    /** The selection-outline WIDTH: redirect the glLineWidth calls → ours. */
    @Redirect(method = "method_1380", at = @At(value = "INVOKE",
            target = "Lorg/lwjgl/opengl/GL11;glLineWidth(F)V"))
    private void zphx$width(float width) {
        BlockOutlineModule m = zphx$mod();
        // The width setting is a Double, narrowed to float for GL.
        GL11.glLineWidth(m != null && m.isEnabled() ? (float) (double) m.width.get() : width);
    }
}
