// Stand-in for Minecraft's Level (not served): dimension and weather.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

/**
 * Rain and thunder ignore partialTick, unlike Minecraft's interpolation.
 */
public class Level {
    public ResourceKey<Level> dimension;
    public float rainLevel;
    public float thunderLevel;

    public ResourceKey<Level> dimension() { return dimension; }

    public float getRainLevel(float partialTick) { return rainLevel; }

    public float getThunderLevel(float partialTick) { return thunderLevel * getRainLevel(partialTick); }
}
