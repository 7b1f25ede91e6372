// Stand-in for 1.8.9's StatusEffectInstance (not served).
package net.minecraft;

/**
 * No equals here; the game's effect compares id, duration, amplifier and ambience.
 */
public class class_861 {
    final class_860 effect;
    int duration;
    private final int amplifier;

    public class_861(class_860 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_2450() {
        return effect.id;
    }

    public int method_2453() {
        return duration;
    }

    public int method_2455() {
        return amplifier;
    }
}
