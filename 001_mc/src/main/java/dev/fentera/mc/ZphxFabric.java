/*
 * Runs once at client start to install the portable engine with a FabricPlatform. It then
 * registers four key mappings, the zphxwp client command, two HUD hooks, the zphx payload channel
 * with its connection events, and a per-tick handler. Each end-of-tick pass drains queued key
 * clicks into engine actions and updates zoom and its cinematic camera toggle. The same pass can
 * run a one-time mixin audit, repaints the hit overlay when its state changes, handles the
 * debug-screen property and finally ticks the engine. Network callbacks are queued onto the client
 * thread with execute before they reach the link.
 */
package dev.fentera.mc;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.brigadier.arguments.StringArgumentType;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.CrosshairModule;
import dev.fentera.core.module.mods.HitColorModule;
import dev.fentera.core.module.mods.ShareCoordsModule;
import dev.fentera.core.module.mods.ZoomModule;
import dev.fentera.core.ui.HudEditorScreen;
import dev.fentera.mc.compat.Compat;
import dev.fentera.mc.mixin.OverlayTextureAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ServerboundPlayChannelEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.MixinEnvironment;

/// Client entrypoint: wires Minecraft-backed platform services, keybindings and
/// engine ticking together.
public class ZphxFabric implements ClientModInitializer {

    // Mixin audit: run once on the first tick when -Dzphx.mixinAudit=true is set.
    private static final boolean AUDIT = Boolean.getBoolean("zphx.mixinAudit");
    /**
     * Set on the first tick that audits, so the audit runs at most once per process.
     */
    private static boolean audited;

    private static KeyMapping menuKey;
    private static KeyMapping zoomKey;
    private static KeyMapping waypointKey;
    private static KeyMapping shareKey;
    /**
     * The player's own smooth-camera setting, saved when zoom starts and restored when it ends.
     */
    private boolean smoothCameraBeforeZoom;
    /**
     * Zoom state from the previous tick, compared each tick to detect when zooming starts and
     * ends.
     */
    private boolean wasZooming;
    /**
     * Last HitColorModule state key painted into the overlay texture; a repaint happens whenever
     * the module's key differs from this value.
     */
    private long hitColorKey = Long.MIN_VALUE;

    // Debug aid: -Dzphx.debugScreen=mods|hud|waypoints|screenshots opens that
    // screen 60 ticks after joining a world.
    private static String pendingDebugScreen = System.getProperty("zphx.debugScreen");
    /**
     * Counts ticks with a player present while a debug screen is still pending.
     */
    private int debugTicks;

    @Override
    public void onInitializeClient() {
        Zphx.init(new FabricPlatform());

        KeyMapping.Category category = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("zphx", "main"));
        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.zphx.menu", GLFW.GLFW_KEY_RIGHT_SHIFT, category));
        zoomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.zphx.zoom", GLFW.GLFW_KEY_C, category));
        waypointKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.zphx.waypoints", GLFW.GLFW_KEY_B, category));
        // Unbound by default.
        shareKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.zphx.sharecoords", InputConstants.UNKNOWN.getValue(), category));

        // Client-side "zphxwp x y z [name]" adds a personal waypoint.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) -> dispatcher.register(
            ClientCommands.literal("zphxwp")
                .then(ClientCommands.argument("pos", StringArgumentType.greedyString())
                    .executes(c -> {
                        // Splitting with a limit of 4 keeps spaces inside the name: "10 64 -5 home
                        // base" gives the name "home base" and a waypoint at 10.5, 64, -4.5.
                        String[] parts = StringArgumentType.getString(c, "pos")
                            .trim().split("\\s+", 4);
                        try {
                            double x = Double.parseDouble(parts[0]);
                            double y = Double.parseDouble(parts[1]);
                            double z = Double.parseDouble(parts[2]);
                            // Without a name the coordinates are truncated toward zero, so x -5.7
                            // and z 3.2 give "Shared -5 3".
                            String name = parts.length > 3 ? parts[3]
                                : "Shared " + (long) x + " " + (long) z;
                            Zphx.get().addPersonalWaypoint(name, x + 0.5, y, z + 0.5, null);
                            Zphx.get().link().localToast("Waypoint added", name, "success");
                            return 1;
                        } catch (RuntimeException e) {
                            // Fewer than three parts or a non-numeric part throws here, and the
                            // command returns 0 without a toast.
                            return 0;
                        }
                    }))));

        // HUD modules render after the vanilla HUD. Skipped while the HUD
        // editor screen is open, since that screen draws the HUD itself.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("zphx", "hud"),
            (graphics, delta) -> {
                if (!(Compat.screen() instanceof CoreScreenWrapper w)
                    || !(w.core() instanceof HudEditorScreen)) {
                    Zphx.get().renderHud(new GuiRenderer(graphics));
                }
            });

        // Crosshair module: replaces the vanilla crosshair element; falls
        // through to vanilla when the module is off.
        HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, vanilla ->
            (graphics, delta) -> {
                if (!Zphx.get().modules().get(CrosshairModule.class).isEnabled()) {
                    vanilla.extractRenderState(graphics, delta);
                }
            });

        // Server link over the zphx payload channel.
        PayloadTypeRegistry.clientboundPlay().register(ZphxPayload.TYPE, ZphxPayload.CODEC);
        // Registered in both directions because the same payload type is both received from and
        // sent to the server.
        PayloadTypeRegistry.serverboundPlay().register(ZphxPayload.TYPE, ZphxPayload.CODEC);
        // Each received JSON string is queued onto the client thread with execute before the link
        // sees it.
        ClientPlayNetworking.registerGlobalReceiver(ZphxPayload.TYPE, (payload, context) ->
            context.client().execute(() -> Zphx.get().link().receive(payload.json())));
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
            client.execute(() -> Zphx.get().link().onJoin()));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
            client.execute(() -> Zphx.get().link().onDisconnect()));
        // The server declaring the payload channel marks the link as available.
        ServerboundPlayChannelEvents.REGISTER.register((handler, sender, client, channels) -> {
            // Only a registration that includes the zphx channel id notifies the link; other
            // channel lists are ignored.
            if (channels.contains(ZphxPayload.TYPE.id())) {
                client.execute(() -> Zphx.get().link().onChannelRegistered());
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> Zphx.get().shutdown());
    }

    private void tick(Minecraft mc) {
        // Each loop drains every click queued since the last tick, so several presses of one key
        // act several times.
        while (menuKey.consumeClick()) {
            // Opens the mod menu only when no screen is open.
            if (Compat.screen() == null) Zphx.get().openModMenu();
        }
        while (shareKey.consumeClick()) {
            Zphx.get().modules().get(ShareCoordsModule.class).share();
        }
        while (waypointKey.consumeClick()) {
            if (Compat.screen() == null && mc.player != null) Zphx.get().openWaypoints();
        }

        ZoomModule zoom = Zphx.get().modules().get(ZoomModule.class);
        // Zoom counts as held only while the key is down and no screen is open, so opening a
        // screen mid-zoom releases it.
        zoom.setHeld(Compat.screen() == null && zoomKey.isDown());
        boolean zooming = zoom.isZooming();
        // Smooth camera is switched only on transitions, and only when cinematic is on. On the
        // tick zooming becomes true, the player's setting is saved and forced on; on the tick it
        // becomes false, the setting is restored.
        if (zooming != wasZooming && zoom.cinematic.get()) {
            if (zooming) {
                smoothCameraBeforeZoom = mc.options.smoothCamera;
                mc.options.smoothCamera = true;
            } else {
                mc.options.smoothCamera = smoothCameraBeforeZoom;
            }
        }
        // Updated every tick, even when cinematic is off, so the next transition is measured from
        // the real previous state.
        wasZooming = zooming;

        if (AUDIT && !audited) {
            audited = true;
            MixinEnvironment.getCurrentEnvironment().audit();
            Zphx.log("Mixin audit passed");
        }

        applyHitColor(mc);
        debugScreen(mc);

        // The engine ticks last, after this tick's input, zoom and hit color have been applied.
        Zphx.get().tick();
    }

    private void applyHitColor(Minecraft mc) {
        HitColorModule m = Zphx.get().modules().get(HitColorModule.class);
        long key = m.stateKey();
        // Skips all texture work while the state key is unchanged.
        if (key == hitColorKey) return;
        hitColorKey = key;

        // Repaints rows 0-7 of the overlay texture with the hit color; only
        // when the module's state has changed since the last repaint.
        DynamicTexture tex = ((OverlayTextureAccessor) mc.gameRenderer.overlayTexture()).zphx$texture();
        NativeImage img = tex.getPixels();
        // The key is already stored, so a missing image skips this state and is not retried until
        // the key changes.
        if (img == null) return;
        // For strength 0.3, alpha is round(0.7 * 255) = 179, or 0xB3, combined with the low 24
        // bits of the chosen color.
        int argb = m.isEnabled()
            // Alpha is (1 - strength) scaled to 0-255, RGB from the chosen color.
            ? ((int) Math.round((1.0 - m.strength.get()) * 255) << 24) | (m.color.color() & 0xFFFFFF)
            : 0xB2FF0000; // default red tint
        // Fills a 16 by 8 pixel block; the texture is uploaded once after all pixels are set.
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) img.setPixel(x, y, argb);
        }
        tex.upload();
    }

    private void debugScreen(Minecraft mc) {
        // Nothing happens until both a pending name and a player exist, and the counter advances
        // only then.
        if (pendingDebugScreen == null || mc.player == null) return;
        if (++debugTicks < 60) return; // wait 60 ticks in the world first
        String what = pendingDebugScreen;
        // Cleared before dispatch, so the screen opens once; an unknown name is consumed and opens
        // nothing.
        pendingDebugScreen = null;
        switch (what) {
            case "mods" -> Zphx.get().openModMenu();
            case "hud" -> Zphx.get().openHudEditor();
            case "waypoints" -> Zphx.get().openWaypoints();
            case "screenshots" -> Zphx.get().openScreenshots();
        }
    }
}
