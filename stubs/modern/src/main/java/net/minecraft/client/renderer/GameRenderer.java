// Stand-in for Minecraft's GameRenderer (not served): the overlay texture and the lightmap.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class GameRenderer {
    private final OverlayTexture overlay = new OverlayTexture();
    public final LightmapRenderStateExtractor lightmap = new LightmapRenderStateExtractor();
    public final LightmapRenderState lightmapState = new LightmapRenderState();

    public OverlayTexture overlayTexture() { return overlay; }
}
