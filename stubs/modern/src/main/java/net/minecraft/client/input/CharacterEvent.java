// Stand-in for Minecraft's CharacterEvent (not served).
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) { }
