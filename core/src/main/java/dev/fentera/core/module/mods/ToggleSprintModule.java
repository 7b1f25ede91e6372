/*
 * Each tick turns presses of the sprint key into a latched sprint state. With the sneak option on,
 * it also turns presses of sneak into a held sneak key. The active states then show as HUD lines.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.platform.GameKey;
import dev.fentera.core.platform.Platform;

import java.util.ArrayList;
import java.util.List;

/** A press of sprint (or sneak) switches it on until the next press. */
public class ToggleSprintModule extends TextHud {
    public final BooleanSetting sneak = add(new BooleanSetting("Toggle sneak", false));
    private boolean sprinting, sneaking;

    public ToggleSprintModule() {
        super("togglesprint", "Toggle Sprint", false, 2, 182);
    }

    @Override
    public void tick() {
        Platform p = Zphx.get().platform();
        // While disabled or outside a world, the latched states stay as they are.
        if (!isEnabled() || !p.inWorld()) return;
        while (p.consumePress(GameKey.SPRINT)) sprinting = !sprinting;
        // Sprint is only set while forward is held; it is not switched off here.
        if (sprinting && p.isKeyDown(GameKey.FORWARD)) p.setSprinting(true);
        if (sneak.get()) {
            while (p.consumePress(GameKey.SNEAK)) sneaking = !sneaking;
            // The key is set every tick so the game's key state follows the latch.
            p.setKeyDown(GameKey.SNEAK, sneaking);
        }
    }

    @Override
    protected List<String> lines() {
        List<String> out = new ArrayList<>();
        if (sprinting) out.add("[Sprinting (Toggled)]");
        // A latched sneak stays hidden while the option is off.
        if (sneaking && sneak.get()) out.add("[Sneaking (Toggled)]");
        return out;
    }
}
