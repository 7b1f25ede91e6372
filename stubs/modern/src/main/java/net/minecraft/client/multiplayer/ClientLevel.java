// Stand-in for Minecraft's ClientLevel (not served): the world on the client, with its clock.
package net.minecraft.client.multiplayer;

import net.minecraft.client.ClientClockManager;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ClientLevel extends net.minecraft.world.level.Level {
    public final ClientClockManager clock = new ClientClockManager();

    public ClientLevel(String dimension) { this.dimension = new ResourceKey<>(Identifier.withDefaultNamespace(dimension)); }
}
