// Stand-in for Minecraft's WorldClock (not served).
package net.minecraft.world.clock;

public final class WorldClock {
    public static final net.minecraft.core.Holder<WorldClock> OVERWORLD = net.minecraft.core.Holder.direct(new WorldClock());
}
