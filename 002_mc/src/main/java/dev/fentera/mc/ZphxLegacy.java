/*
 * Wires the core into the client: onInitializeClient creates the platform and core, registers four
 * key bindings, and hooks zphx:main messages and connection events, each callback rescheduled
 * through method_6635. tick then drains key presses into core actions, updates zoom and its
 * smooth-camera swap, and finally ticks the core. Bindings and zoom edge state live in static
 * fields shared by both.
 */
package dev.fentera.mc;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ShareCoordsModule;
import dev.fentera.core.module.mods.ZoomModule;

import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.legacyfabric.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.legacyfabric.fabric.api.client.networking.v1.C2SPlayChannelEvents;
import net.legacyfabric.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.legacyfabric.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1600;
import net.minecraft.class_327;

import org.spongepowered.asm.mixin.MixinEnvironment;

/** 1.8.9 Legacy Fabric entrypoint: keybindings, messaging link, per-tick key handling, audit hook. */
public class ZphxLegacy implements ClientModInitializer {
    /**
     * Read once when the class loads, so the property has to be set at launch.
     */
    private static final boolean AUDIT = Boolean.getBoolean("zphx.mixinAudit");
    private static boolean audited;

    private static class_327 menuKey;
    private static class_327 zoomKey;
    private static class_327 waypointKey;
    private static class_327 shareKey; // no default binding

    @Override
    public void onInitializeClient() {
        // Runs before any registration so the callbacks below can use Zphx.get().
        Zphx.init(new LegacyPlatform());
        menuKey = KeyBindingHelper.registerKeyBinding(
                new class_327("key.zphx.menu", 54, "key.category.zphx")); // Right Shift
        zoomKey = KeyBindingHelper.registerKeyBinding(
                new class_327("key.zphx.zoom", 46, "key.category.zphx")); // C
        waypointKey = KeyBindingHelper.registerKeyBinding(
                new class_327("key.zphx.waypoints", 48, "key.category.zphx")); // B
        shareKey = KeyBindingHelper.registerKeyBinding(
                new class_327("key.zphx.sharecoords", 0, "key.category.zphx")); // unbound by default

        // Server messages are capped at 32 KiB and handed to the link on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(
                "zphx:main", (client, handler, buf, sender) -> {
                    // Bytes beyond 32768 are left unread; e.g. 40000 readable bytes give a
                    // 32768-byte string, and a cut inside a multi-byte character decodes as a
                    // replacement character.
                    byte[] bytes = new byte[Math.min(buf.readableBytes(), 32768)];
                    buf.readBytes(bytes);
                    String json = new String(bytes, StandardCharsets.UTF_8);
                    client.method_6635(() -> Zphx.get().link().receive(json));
                });
        ClientPlayConnectionEvents.JOIN.register(
                (h, s, c) -> c.method_6635(() -> Zphx.get().link().onJoin()));
        ClientPlayConnectionEvents.DISCONNECT.register(
                (h, c) -> c.method_6635(() -> Zphx.get().link().onDisconnect()));
        C2SPlayChannelEvents.REGISTER.register(
                (h, sender, c, channels) -> {
                    // Only a registration that lists zphx:main notifies the link; any other
                    // channel set is ignored.
                    if (channels.contains("zphx:main")) {
                        c.method_6635(() -> Zphx.get().link().onChannelRegistered());
                    }
                });
    }

    // Called once per client tick.
    public static void tick(class_1600 mc) {
        // Opt in with -Dzphx.mixinAudit=true to run the mixin audit once, on the first tick.
        if (AUDIT && !audited) {
            audited = true;
            MixinEnvironment.getCurrentEnvironment().audit();
            Zphx.log("Mixin audit passed");
        }
        if (Zphx.get() == null) return;
        // The while loop drains every press queued since the last tick. The menu opens only when
        // field_3816 is null, but the presses are consumed either way.
        while (menuKey.method_841()) {
            if (mc.field_3816 == null) Zphx.get().openModMenu();
        }
        // Each queued press triggers one share() call, with no screen check, unlike the menu and
        // waypoint keys.
        while (shareKey.method_841()) {
            Zphx.get().modules().get(ShareCoordsModule.class).share();
        }
        while (waypointKey.method_841()) {
            if (mc.field_3816 == null && mc.field_10310 != null) Zphx.get().openWaypoints();
        }
        // Zoom is held while the key is down; gated off behind any open screen.
        ZoomModule zoom = Zphx.get().modules().get(ZoomModule.class);
        zoom.setHeld(mc.field_3816 == null && zoomKey.method_6619());
        // Cinematic camera: smooth the mouse while zooming, then restore the user's exact setting on release. Edge-detected
        // so ordinary smooth-camera use outside zoom is never touched.
        boolean zooming = zoom.isZooming();
        // Both the save and the restore happen only when cinematic is on at that edge. E.g. if
        // zoom starts with field_954 false, it is set true, and false is written back on release.
        if (zooming != wasZooming && zoom.cinematic.get()) {
            if (zooming) {
                smoothCameraBeforeZoom = mc.field_3823.field_954;
                mc.field_3823.field_954 = true;
            } else {
                mc.field_3823.field_954 = smoothCameraBeforeZoom;
            }
        }
        wasZooming = zooming;
        // Runs after setHeld, so the core tick sees this tick's zoom key state.
        Zphx.get().tick();
    }

    /**
     * Carried between ticks; wasZooming starts false, so the first zoom counts as a rising edge.
     */
    private static boolean smoothCameraBeforeZoom;
    private static boolean wasZooming;
}
