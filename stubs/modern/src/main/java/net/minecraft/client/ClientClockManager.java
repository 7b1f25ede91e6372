// Stand-in for Minecraft's ClientClockManager (not served): total ticks of each clock.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

public class ClientClockManager {
    private final Map<WorldClock, Long> ticks = new HashMap<>(Map.of(WorldClock.OVERWORLD.value(), 0L));

    public long getTotalTicks(Holder<WorldClock> clock) { return ticks.getOrDefault(clock.value(), 0L); }

    public void setTotalTicks(Holder<WorldClock> clock, long total) { ticks.put(clock.value(), total); }

    public void tick() { ticks.replaceAll((c, t) -> t + 1); }
}
