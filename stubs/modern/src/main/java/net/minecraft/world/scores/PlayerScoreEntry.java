// Stand-in for Minecraft's PlayerScoreEntry (not served).
package net.minecraft.world.scores;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.numbers.NumberFormat;

/**
 * Ignores any per-score format override, unlike Minecraft.
 */
public record PlayerScoreEntry(String owner, int value) {
    public MutableComponent formatValue(NumberFormat format) { return format.format(value); }
}
