// Stand-in for Minecraft's GuiMessageTag (not served); the mod calls none of its members.
package net.minecraft.client.multiplayer.chat;

public final class GuiMessageTag { }
