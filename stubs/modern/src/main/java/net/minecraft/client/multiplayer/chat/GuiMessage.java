// Stand-in for Minecraft's GuiMessage (not served).
package net.minecraft.client.multiplayer.chat;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;

public record GuiMessage(Component content, MessageSignature signature, GuiMessageTag tag) { }
