/*
 * Shows the distance of the last attack to two decimals for 60 ticks after it, then a dash.
 */
package dev.fentera.core.module.mods;

import java.util.List;

/** Distance of the last hit, shown for 3 seconds. */
public class ReachModule extends TextHud {
    private double last;
    /**
     * Starts at the maximum so nothing shows before the first attack; tick stops counting there.
     */
    private int age = Integer.MAX_VALUE;

    public ReachModule() {
        super("reach", "Reach", false, 2, 170);
    }

    public void attack(double distance) {
        last = distance;
        age = 0;
    }

    @Override
    public void tick() {
        if (age < Integer.MAX_VALUE) age++;
    }

    @Override
    protected List<String> lines() {
        return List.of(age <= 60 ? String.format("Reach: %.2f", last) : "Reach: -");
    }
}
