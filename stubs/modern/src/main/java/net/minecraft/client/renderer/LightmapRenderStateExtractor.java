// Stand-in for Minecraft's LightmapRenderStateExtractor (not served): brightness from the gamma option,
// night vision from the player's effects.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.LightmapRenderState;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class LightmapRenderStateExtractor {
    public static final Vector3fc WHITE = new Vector3f(1, 1, 1);

    public void extract(LightmapRenderState state, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        state.brightness = mc.options.gamma;
        state.nightVisionEffectIntensity = mc.player.getActiveEffects().stream()
            .anyMatch(e -> e.getEffect().value().id().equals("night_vision")) ? 1 : 0;
        state.needsUpdate = false;
    }
}
