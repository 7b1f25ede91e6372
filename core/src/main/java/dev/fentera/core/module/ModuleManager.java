/*
 * Builds each module once and keeps only those the platform supports, in menu order, and also
 * keeps the HUD modules in a second list for drawing. Lookups by class or by id scan the list and
 * return null for modules that were left out.
 */
package dev.fentera.core.module;

import dev.fentera.core.module.mods.*;
import dev.fentera.core.platform.Platform;

import java.util.ArrayList;
import java.util.List;

/** Holds every module the platform supports, in menu order. */
public final class ModuleManager {
    private final List<Module> all = new ArrayList<>();
    private final List<HudModule> hud = new ArrayList<>();

    public ModuleManager(Platform platform) {
        for (Module m : new Module[] {
            new CrosshairModule(), new HitColorModule(), new ShareCoordsModule(), new ZoomModule(),
            new BlockOutlineModule(), new ChatModule(), new StreamerModeModule(), new TimeChangerModule(),
            new DeathWaypointModule(), new ScoreboardModule(), new FullbrightModule(), new TitleScreenModule(),
            new NoHurtCamModule(), new ItemPhysicsModule(), new MarkersModule(),
            new FpsModule(), new CoordinatesModule(), new ServerModule(), new PotionsModule(),
            new ArmorModule(), new KeystrokesModule(), new ReachModule(), new ToggleSprintModule()}) {
            // Unsupported modules are dropped entirely, so get and byId return null for them and
            // Config.load skips their entries.
            if (!platform.supports(m.id())) continue;
            all.add(m);
            if (m instanceof HudModule h) hud.add(h);
        }
    }

    public List<Module> all() { return all; }

    public List<HudModule> hud() { return hud; }

    /** The module of that class, or null when the platform left it out. */
    public <T extends Module> T get(Class<T> type) {
        for (Module m : all) {
            // The class must match exactly; a subclass of type does not match.
            if (m.getClass() == type) return type.cast(m);
        }
        return null;
    }

    public Module byId(String id) {
        for (Module m : all) {
            if (m.id().equals(id)) return m;
        }
        return null;
    }

    public void tick() {
        // Every kept module is ticked, whether it is enabled or not.
        for (Module m : all) m.tick();
    }
}
