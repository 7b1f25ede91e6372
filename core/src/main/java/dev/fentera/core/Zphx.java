package dev.fentera.core;

import dev.fentera.core.config.Config;
import dev.fentera.core.link.Link;
import dev.fentera.core.module.HudModule;
import dev.fentera.core.module.ModuleManager;
import dev.fentera.core.module.mods.CrosshairModule;
import dev.fentera.core.module.mods.KeystrokesModule;
import dev.fentera.core.module.mods.MarkersModule;
import dev.fentera.core.module.mods.ReachModule;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.ui.CoreScreen;
import dev.fentera.core.ui.HudEditorScreen;
import dev.fentera.core.ui.ModMenuScreen;
import dev.fentera.core.ui.ScreenshotsScreen;
import dev.fentera.core.ui.WaypointsScreen;
import dev.fentera.core.waypoint.Waypoint;
import dev.fentera.core.waypoint.Waypoints;

/** The portable core: modules, waypoints, server link and config over one Platform. */
public final class Zphx {
    private static Zphx instance;

    private final Platform platform;
    private final ModuleManager modules;
    private final Waypoints waypoints = new Waypoints();
    private final Link link = new Link();
    private final Config config;
    /** The core screen last opened through this class; cleared by screenClosed. */
    private CoreScreen screen;

    private Zphx(Platform platform) {
        this.platform = platform;
        modules = new ModuleManager(platform);
        config = new Config(platform.configDir());
    }

    public static Zphx init(Platform platform) {
        instance = new Zphx(platform);
        instance.config.load(instance.modules, instance.waypoints);
        return instance;
    }

    public static Zphx get() { return instance; }

    public static void log(String message) { System.out.println("[Zphx] " + message); }

    public Platform platform() { return platform; }

    public ModuleManager modules() { return modules; }

    public Link link() { return link; }

    public Waypoints waypoints() { return waypoints; }

    public void saveConfig() { config.save(modules, waypoints); }

    public void tick() {
        modules.tick();
        link.tick();
    }

    public void shutdown() { saveConfig(); }

    /** Adds a personal waypoint in this world, in the given dimension or (null) the current one; null when not in a world. */
    public Waypoint addPersonalWaypoint(String name, double x, double y, double z, String dimension) {
        String world = platform.worldKey();
        if (world == null) return null;
        Waypoint w = new Waypoint(name, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z), null);
        waypoints.add(world, dimension != null ? dimension : platform.dimension(), w);
        saveConfig();
        return w;
    }

    /** Draws the HUD: enabled HUD modules at their positions, waypoint markers, crosshair and toasts. */
    public void renderHud(Renderer r) {
        if (screen instanceof HudEditorScreen) return;
        for (HudModule h : modules.hud()) {
            if (h.isEnabled()) h.draw(r);
        }
        MarkersModule markers = modules.get(MarkersModule.class);
        if (markers != null && markers.isEnabled()) markers.render(r);
        CrosshairModule crosshair = modules.get(CrosshairModule.class);
        if (crosshair != null && crosshair.isEnabled() && platform.crosshairVisible()) crosshair.render(r);
        link.renderToasts(r);
    }

    public void openModMenu() { open(new ModMenuScreen()); }

    public void openHudEditor() { open(new HudEditorScreen()); }

    public void openWaypoints() { open(new WaypointsScreen()); }

    public void openScreenshots() { open(new ScreenshotsScreen()); }

    private void open(CoreScreen s) {
        screen = s;
        platform.openScreen(s);
    }

    /** Called by a core screen when its host removes it. */
    public void screenClosed(CoreScreen s) {
        if (screen == s) screen = null;
    }

    /** A mouse button pressed in the world (0 left, 1 right). */
    public void onMouseButton(int button) {
        KeystrokesModule k = modules.get(KeystrokesModule.class);
        if (k != null) k.click(button);
    }

    /** The player attacked an entity this far from the eyes. */
    public void onAttack(double distance) {
        ReachModule m = modules.get(ReachModule.class);
        if (m != null) m.attack(distance);
    }
}
