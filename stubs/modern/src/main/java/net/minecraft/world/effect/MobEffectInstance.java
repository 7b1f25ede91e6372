// Stand-in for Minecraft's MobEffectInstance (not served); duration -1 is infinite.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getAmplifier() { return amplifier; }

    public int getDuration() { return duration; }

    public boolean isInfiniteDuration() { return duration == -1; }

    /** One tick down; false once it has run out. */
    public boolean tick() { return isInfiniteDuration() || --duration > 0; }
}
