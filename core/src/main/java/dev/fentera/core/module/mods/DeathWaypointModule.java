package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.Module;
import dev.fentera.core.platform.Platform;

/** Leaves one waypoint where the player died, once per death. */
public class DeathWaypointModule extends Module {
    private boolean dead;

    public DeathWaypointModule() {
        super("deathwaypoint", "Death Waypoint", true);
    }

    public void died() {
        if (dead) return;
        dead = true;
        Platform p = Zphx.get().platform();
        if (isEnabled() && Zphx.get().addPersonalWaypoint("Death", p.x(), p.y(), p.z(), null) != null) {
            Zphx.get().link().localToast("Death waypoint", (long) Math.floor(p.x()) + " "
                + (long) Math.floor(p.y()) + " " + (long) Math.floor(p.z()), "info");
        }
    }

    /** Polls the player's death (1.8.9 has no death hook); a living player ends the death. */
    @Override
    public void tick() {
        if (Zphx.get().platform().playerDead()) died();
        else dead = false;
    }
}
