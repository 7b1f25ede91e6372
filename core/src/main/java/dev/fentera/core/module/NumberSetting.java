package dev.fentera.core.module;

/** A number kept within [min, max], changed in steps. */
public class NumberSetting extends Setting<Double> {
    public final double min, max, step;

    public NumberSetting(String name, double value, double min, double max, double step) {
        super(name, value);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    @Override
    public void set(Double v) {
        value = Math.max(min, Math.min(max, v));
    }

    /** Moves one step up (dir > 0) or down, within bounds. */
    public void step(int dir) {
        set(Math.round((value + Math.signum(dir) * step) / step) * step);
    }
}
