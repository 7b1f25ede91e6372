/*
 * Replaces the color and width arguments of the level renderer's hit-outline method with
 * BlockOutlineModule's settings while that module is enabled. When the core isn't up or the module
 * is off, both arguments pass through unchanged.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.BlockOutlineModule;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Recolors/re-thickens the block-under-crosshair outline when BlockOutlineModule is on. */
@Mixin(LevelRenderer.class)
public class BlockOutlineMixin {

    private static BlockOutlineModule zphx$mod() {
        // Returns null before the core exists, and both injectors treat null as leaving the
        // argument alone.
        return Zphx.get() == null ? null : Zphx.get().modules().get(BlockOutlineModule.class);
    }

    /**
     * Rewrites the first int parameter at method entry, and listing both names lets the injector
     * match either method.
     */
    @ModifyVariable(method = {"submitHitOutline", "renderHitOutline"}, at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int zphx$color(int color) {
        BlockOutlineModule m = zphx$mod();
        return m != null && m.isEnabled() ? m.argb() : color;
    }

    @ModifyVariable(method = {"submitHitOutline", "renderHitOutline"}, at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float zphx$width(float width) {
        BlockOutlineModule m = zphx$mod();
        // The width setting's number is narrowed to float.
        return m != null && m.isEnabled() ? m.width.get().floatValue() : width;
    }
}
