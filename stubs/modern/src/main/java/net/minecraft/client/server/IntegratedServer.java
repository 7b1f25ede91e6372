// Stand-in for Minecraft's IntegratedServer (not served): the local world being played.
package net.minecraft.client.server;

public record IntegratedServer(net.minecraft.world.level.storage.WorldData getWorldData) { }
