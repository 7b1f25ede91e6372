/*
 * Tests core logic against a Platform made by a dynamic proxy that answers from the state map or
 * with fixed defaults. Each test runs Zphx.init on that fake with a temporary config folder and a
 * single-player world, then checks chat rules, zoom, death waypoints, per-place waypoints, config
 * save and reload, and link messages. Void calls are logged in calls, which is how a fake
 * Renderer's drawing is checked.
 */
package dev.fentera.core;

import static org.junit.jupiter.api.Assertions.*;

import dev.fentera.core.module.mods.*;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.waypoint.Waypoint;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreLogicTest {
    /**
     * Return values by method name; tests change entries midway to move the fake player between
     * worlds, dimensions, and life and death.
     */
    final Map<String, Object> state = new HashMap<>();
    final List<String> calls = new ArrayList<>();
    @TempDir Path dir;
    Zphx z;

    <T> T fake(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            if (r == void.class) calls.add(m.getName() + " " + Arrays.toString(a));
            Object v = state.get(m.getName());
            // A state entry wins; otherwise booleans are false except supports, numbers zero,
            // lists empty and all else null, so removing worldKey makes the waypoint code see no
            // world.
            return v != null ? v : r == boolean.class ? (Object) (m.getName().equals("supports"))
                : r == int.class ? 0 : r == double.class ? 0.0 : r == float.class ? 0f : r == List.class ? List.of() : null;
        }));
    }

    @BeforeEach
    void start() {
        state.putAll(Map.of("configDir", dir.toFile(), "inWorld", true, "worldKey", "sp:A",
            "dimension", "minecraft:overworld", "playerName", "Steve", "minecraftVersion", "1.8.9"));
        z = Zphx.init(fake(Platform.class));
    }

    <T extends dev.fentera.core.module.Module> T mod(Class<T> c) { return z.modules().get(c); }

    @Test
    void chatRules() {
        assertArrayEquals(new long[] {10, 64, -5}, ShareCoordsModule.find("<Bob> base at 10, 64, -5!"));
        assertNull(ShareCoordsModule.find("1.5 64 3"));
        assertNull(ShareCoordsModule.find("10 64"));
        ChatModule chat = mod(ChatModule.class);
        // repeatCount numbers consecutive equal lines, a, a, a as 1, 2, 3, and restarts at 1 for
        // b; with stack off it stays 1.
        assertEquals(List.of(1, 2, 3, 1), List.of(chat.repeatCount("a"), chat.repeatCount("a"), chat.repeatCount("a"), chat.repeatCount("b")));
        chat.stack.set(false);
        assertEquals(1, chat.repeatCount("b"));
        chat.filter.set(" spam , ads");
        assertTrue(chat.filtered("Buy SPAM now"));
        assertFalse(chat.filtered("hello"));
        chat.words.set("bob");
        // Mentions are expected as whole words of the player name or the extra words, and not in a
        // line the player wrote.
        assertTrue(chat.mentions("hi steve!"));
        assertTrue(chat.mentions("BOB: look"));
        assertFalse(chat.mentions("bobby and steven"));
        assertFalse(chat.mentions("<Steve> I am Steve"));
        assertTrue(StreamerModeModule.looksPrivate("From [VIP] Bob: hi"));
        assertTrue(StreamerModeModule.looksPrivate("[Bob -> me] hey"));
        assertTrue(StreamerModeModule.looksPrivate("Bob whispers to you: psst"));
        assertFalse(StreamerModeModule.looksPrivate("<Bob> from here to there: go"));
    }

    @Test
    void zoomMultiplierAndScroll() {
        ZoomModule zoom = mod(ZoomModule.class);
        // A scroll is only consumed while zoom is held; held zoom starts at a quarter, one scroll
        // narrows it to 0.2, and releasing resets it.
        assertFalse(zoom.onScroll(1));
        assertEquals(1.0, zoom.fovMultiplier());
        zoom.setHeld(true);
        assertEquals(0.25, zoom.fovMultiplier());
        assertTrue(zoom.onScroll(1));
        assertEquals(0.2, zoom.fovMultiplier(), 1e-9);
        zoom.setHeld(false);
        zoom.setHeld(true);
        assertEquals(0.25, zoom.fovMultiplier());
        zoom.setEnabled(false);
        assertEquals(1.0, zoom.fovMultiplier());
    }

    @Test
    void deathWaypointOncePerDeath() {
        state.put("playerDead", true);
        mod(DeathWaypointModule.class).died();
        z.tick();
        mod(DeathWaypointModule.class).died();
        // A second died() in the same death adds nothing; a tick with the player alive is needed
        // before the next death counts.
        assertEquals(1, z.waypoints().current().size());
        state.put("playerDead", false);
        z.tick();
        state.put("playerDead", true);
        z.tick();
        assertEquals(2, z.waypoints().current().size());
    }

    @Test
    void waypointsPerWorldAndDimension() {
        Waypoint w = z.addPersonalWaypoint("home", 10.5, 64, -4.5, null);
        // Coordinates are floored, 10.5 to 10 and -4.5 to -5, and the waypoint has no server.
        assertEquals(new Waypoint("home", 10, 64, -5, null), w);
        state.put("dimension", "minecraft:the_nether");
        assertTrue(z.waypoints().current().isEmpty());
        state.put("dimension", "minecraft:overworld");
        state.put("worldKey", "mp:b.net");
        assertTrue(z.waypoints().current().isEmpty());
        state.put("worldKey", "sp:A");
        assertEquals(List.of(w), z.waypoints().current());
        z.waypoints().remove(w);
        assertTrue(z.waypoints().current().isEmpty());
        state.remove("worldKey");
        assertNull(z.addPersonalWaypoint("x", 0, 0, 0, null));
    }

    @Test
    void configSavedAndLoadedBack() throws Exception {
        mod(FullbrightModule.class).setEnabled(true);
        mod(ChatModule.class).words.set("bob");
        mod(ScoreboardModule.class).scale.set(1.5);
        mod(CrosshairModule.class).color.next();
        mod(FpsModule.class).x = 77;
        z.addPersonalWaypoint("home", 1, 2, 3, null);
        // shutdown writes the config, and a new init over the same folder must read every change
        // back.
        z.shutdown();
        z = Zphx.init(fake(Platform.class));
        assertTrue(mod(FullbrightModule.class).isEnabled());
        assertEquals("bob", mod(ChatModule.class).words.get());
        assertEquals(1.5, mod(ScoreboardModule.class).scale.get());
        assertEquals(0x55FFFF, mod(CrosshairModule.class).color.color());
        assertEquals(77, mod(FpsModule.class).x);
        assertEquals("home", z.waypoints().current().get(0).name());
        // A truncated config must not break init; everything falls back to defaults, so Fullbright
        // is off.
        Files.writeString(new File(dir.toFile(), "config.json").toPath(), "{\"modules\": [");
        z = Zphx.init(fake(Platform.class));
        assertFalse(mod(FullbrightModule.class).isEnabled());
    }

    @Test
    void linkMessages() {
        z.link().receive("{\"type\":\"toast\",\"title\":\"Hi\",\"message\":\"there\"}");
        z.link().receive("{\"type\":\"waypoint\",\"name\":\"Spawn\",\"x\":1,\"y\":2,\"z\":3}");
        z.link().receive("{\"type\":\"waypoint\",\"name\":\"Bad\"}");
        z.link().receive("{not json");
        z.link().receive("[1]");
        // Only the complete waypoint message is kept; missing coordinates, broken JSON and a
        // non-object are ignored, and the server field records the world key.
        assertEquals(List.of(new Waypoint("Spawn", 1, 2, 3, "sp:A")), z.waypoints().current());
        Renderer r = fake(Renderer.class);
        z.renderHud(r);
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("text [Hi")), calls.toString());
        // The toast shows on the HUD at once and is gone after 100 ticks; disconnecting then drops
        // server waypoints.
        for (int i = 0; i < 100; i++) z.tick();
        calls.clear();
        z.renderHud(r);
        assertFalse(calls.stream().anyMatch(c -> c.startsWith("text [Hi")));
        z.link().onDisconnect();
        assertTrue(z.waypoints().current().isEmpty());
    }
}
