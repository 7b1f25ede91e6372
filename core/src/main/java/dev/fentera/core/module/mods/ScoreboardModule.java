/*
 * Holds the sidebar settings: whether to hide it, its scale, a vertical offset and whether to
 * blank its score numbers. This class only declares them.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;

/** Hides, scales, moves the sidebar or blanks its numbers. */
public class ScoreboardModule extends Module {
    public final BooleanSetting hide = add(new BooleanSetting("Hide", false));
    public final NumberSetting scale = add(new NumberSetting("Scale", 1, 0.5, 2, 0.1));
    public final NumberSetting offsetY = add(new NumberSetting("Offset Y", 0, -100, 100, 5));
    public final BooleanSetting hideNumbers = add(new BooleanSetting("Hide numbers", false));

    public ScoreboardModule() {
        super("scoreboard", "Scoreboard", false);
    }
}
