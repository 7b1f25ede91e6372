// Stand-in for Minecraft's ResourceKey (not served).
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) { }
