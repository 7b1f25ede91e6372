/*
 * Holds the tint strength and colour for hurt entities. It folds them, with the enabled flag, into
 * one comparable key.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.module.ColorSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;

/** Tint of entities being hurt. */
public class HitColorModule extends Module {
    public final NumberSetting strength = add(new NumberSetting("Strength", 0.3, 0, 1, 0.1));
    public final ColorSetting color = add(new ColorSetting("Color", 0xFF5555));

    public HitColorModule() {
        super("hitcolor", "Hit Color", false);
    }

    /** Differs for every distinct enabled/strength/color state. */
    public long stateKey() {
        // Bits 0 to 23 hold RGB, bits from 24 hold strength in thousandths (0.3 gives 300), and
        // bit 40 holds the enabled flag.
        return (isEnabled() ? 1L << 40 : 0) | Math.round(strength.get() * 1000) << 24 | color.color() & 0xFFFFFF;
    }
}
