// Stand-in for Minecraft's GuiMessageSource (not served).
package net.minecraft.client.multiplayer.chat;

public enum GuiMessageSource { SYSTEM }
