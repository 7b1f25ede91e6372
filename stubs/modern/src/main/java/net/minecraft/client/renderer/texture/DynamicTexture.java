// Stand-in for Minecraft's DynamicTexture (not served): an upload prints the first pixel.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;

    public DynamicTexture(int width, int height) { pixels = new NativeImage(width, height); }

    public NativeImage getPixels() { return pixels; }

    public void upload() { System.out.println(String.format("upload #%08X", pixels.getPixel(0, 0))); }
}
