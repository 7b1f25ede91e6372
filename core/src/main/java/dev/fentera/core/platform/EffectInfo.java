package dev.fentera.core.platform;

/** One active status effect of the player. */
public record EffectInfo(String name, int amplifier, int duration, boolean infinite, boolean beneficial) {
}
