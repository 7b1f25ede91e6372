/*
 * Gives code a getter for OverlayTexture's texture field. Code casts an OverlayTexture to this
 * interface and calls zphx$texture().
 */
package dev.fentera.mc.mixin;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the overlay texture's backing DynamicTexture. */
@Mixin(OverlayTexture.class)
public interface OverlayTextureAccessor {

    @Accessor("texture")
    DynamicTexture zphx$texture();
}
