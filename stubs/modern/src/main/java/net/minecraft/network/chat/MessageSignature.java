// Stand-in for Minecraft's MessageSignature (not served); the mod calls none of its members.
package net.minecraft.network.chat;

public final class MessageSignature { }
