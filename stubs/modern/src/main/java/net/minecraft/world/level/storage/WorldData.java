// Stand-in for Minecraft's WorldData (not served).
package net.minecraft.world.level.storage;

public record WorldData(String getLevelName) { }
