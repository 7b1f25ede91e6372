// Stand-in for Minecraft's ClientboundPlayerCombatKillPacket (not served).
package net.minecraft.network.protocol.game;

public record ClientboundPlayerCombatKillPacket(net.minecraft.network.chat.Component message) { }
