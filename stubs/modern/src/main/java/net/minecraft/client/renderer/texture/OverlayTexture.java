// Stand-in for Minecraft's OverlayTexture (not served): red hurt tint above, white below.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    private final DynamicTexture texture = new DynamicTexture(16, 16);

    public OverlayTexture() {
        for (int i = 0; i < 256; i++) texture.getPixels().setPixel(i % 16, i / 16, i < 128 ? 0xB2FF0000 : 0xFFFFFFFF);
        texture.upload();
    }
}
