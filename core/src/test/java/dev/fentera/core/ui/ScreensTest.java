/*
 * Drives real screens through a proxy that fakes both Platform and Renderer, finding drawn text by
 * prefix and clicking where that text was drawn. find resizes the screen to 400 by h, renders it
 * and returns the arguments of the first matching text call, or null; click uses them, so it fails
 * if the text isn't drawn.
 */
package dev.fentera.core.ui;

import static org.junit.jupiter.api.Assertions.*;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.*;
import dev.fentera.core.platform.*;
import dev.fentera.core.waypoint.Waypoint;

import java.lang.reflect.Proxy;
import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
    Map<String, Object> state = new HashMap<>();
    List<String> log = new ArrayList<>();
    List<Object[]> texts = new ArrayList<>();
    @TempDir Path dir;
    Zphx z;
    int h = 400;

    <T> T fake(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            String n = m.getName();
            log.add(n + " " + Arrays.toString(a));
            if (n.equals("text")) texts.add(a);
            // Every character counts 6 pixels wide, keeping layout sums predictable.
            if (n.equals("textWidth")) return ((String) a[0]).length() * 6;
            Class<?> r = m.getReturnType();
            return state.getOrDefault(n, r == boolean.class ? (Object) n.equals("supports")
                : r == int.class ? 9 : r == List.class ? List.of() : null);
        }));
    }

    /** Renders s; the first text starting with t. */
    Object[] find(CoreScreen s, String t) {
        s.resize(400, h);
        texts.clear();
        s.render(fake(Renderer.class), 0, 0);
        return texts.stream().filter(a -> ((String) a[0]).startsWith(t)).findFirst().orElse(null);
    }

    void click(CoreScreen s, String t, int b) {
        Object[] a = find(s, t);
        s.mouseClicked((int) a[1], (int) a[2], b);
    }

    @BeforeEach
    void start() {
        state.putAll(Map.of("configDir", dir.toFile(), "worldKey", "w",
            "x", 1.5, "y", 64.0, "z", -3.5, "keyConflicts", List.of("R: Zoom, Chat")));
        z = Zphx.init(fake(Platform.class));
    }

    @Test
    void modMenuEditsInPlace() throws Exception {
        CrosshairModule c = z.modules().get(CrosshairModule.class);
        CoreScreen s = new ModMenuScreen();
        click(s, "[ ] Crosshair", 0);
        c.size.set(10.0);
        click(s, "Size: 10", 0);
        click(s, "Gap: 2", 1);
        click(s, "Color: #55FF55", 0);
        // The expected values: the left click leaves Size at 10, the right click takes Gap from 2
        // to 1, and one colour click gives 0x55FFFF.
        assertEquals(List.of(true, 10.0, 1.0, 0x55FFFF), List.of(c.isEnabled(), c.size.get(), c.gap.get(), c.color.color()));
        click(s, "Name shown: Streamer", 0);
        s.charTyped('x');
        s.charTyped('y');
        s.keyPressed(Key.BACKSPACE);
        s.keyPressed(Key.ENTER);
        assertFalse(s.charTyped('z'));
        // Typing x and y, erasing y and pressing ENTER must save Streamerx, after which typing is
        // refused.
        assertTrue(Files.readString(dir.resolve("config.json")).contains("Streamerx"));
        h = 60;
        // At height 60 the conflict line is off screen until a scroll far past the end, clamped to
        // the limit, brings it in.
        assertNull(find(s, "R: Zoom"));
        s.mouseScrolled(5, 30, -100);
        assertNotNull(find(s, "R: Zoom, Chat"));
        assertTrue(log.contains("endScissor null"));
    }

    @Test
    void waypointsAddRefuseDelete() {
        CoreScreen s = new WaypointsScreen();
        s.keyPressed(Key.ENTER);
        assertNotNull(find(s, "Type a name first"));
        "Home".chars().forEach(ch -> s.charTyped((char) ch));
        click(s, "Add", 0);
        assertEquals(List.of(new Waypoint("Home", 1, 64, -4, null)), z.waypoints().current());
        click(s, "Delete", 0);
        assertEquals(List.of(), z.waypoints().current());
    }
}
