/*
 * Lists each active effect as a HUD line with its level and time left. Lines of harmful effects
 * are red, others green.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.EffectInfo;

import java.util.ArrayList;
import java.util.List;

/** Active effects with level and time left; harmful ones in red. */
public class PotionsModule extends TextHud {
    /**
     * Indexed by amplifier: 0 adds nothing and 4 adds " V"; larger amplifiers print amplifier plus
     * one as a number.
     */
    private static final String[] ROMAN = {"", " II", " III", " IV", " V"};
    /**
     * Kept from the last lines() call so color(line) can match each line to its effect.
     */
    private List<EffectInfo> shown = List.of();

    public PotionsModule() {
        super("potions", "Potion Effects", false, 2, 34);
    }

    @Override
    protected List<String> lines() {
        shown = Zphx.get().platform().effects();
        List<String> out = new ArrayList<>();
        for (EffectInfo e : shown) {
            // Ticks at 20 per second: 1250 gives 62 s, shown as 1:02.
            int s = e.duration() / 20;
            out.add(e.name() + (e.amplifier() < ROMAN.length ? ROMAN[Math.max(0, e.amplifier())] : " " + (e.amplifier() + 1))
                + " " + (e.infinite() ? "**:**" : String.format("%d:%02d", s / 60, s % 60)));
        }
        return out;
    }

    @Override
    protected int color(int line) {
        return line < shown.size() && !shown.get(line).beneficial() ? 0xFFFF5555 : 0xFF55FF55;
    }
}
