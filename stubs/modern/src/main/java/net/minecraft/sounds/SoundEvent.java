// Stand-in for Minecraft's SoundEvent (not served).
package net.minecraft.sounds;

public record SoundEvent(net.minecraft.resources.Identifier location) { }
