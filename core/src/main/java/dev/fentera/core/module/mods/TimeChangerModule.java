package dev.fentera.core.module.mods;

import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;

/** Client-side time of day and clear weather. */
public class TimeChangerModule extends Module {
    public final NumberSetting time = add(new NumberSetting("Time", 6000, 0, 23000, 1000));
    public final BooleanSetting weather = add(new BooleanSetting("Clear weather", true));

    public TimeChangerModule() {
        super("timechanger", "Time Changer", false);
    }

    public boolean clearWeather() { return isEnabled() && weather.get(); }

    /** Time of day to show, or -1 for no override. */
    public long ticks() { return isEnabled() ? time.get().longValue() : -1; }
}
