// Stand-in for Minecraft's LightmapRenderState (not served).
package net.minecraft.client.renderer.state;

public class LightmapRenderState {
    public float brightness, nightVisionEffectIntensity;
    public org.joml.Vector3fc nightVisionColor;
    public boolean needsUpdate;
}
