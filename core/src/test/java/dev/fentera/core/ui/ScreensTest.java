package dev.fentera.core.ui;

import static org.junit.jupiter.api.Assertions.*;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.*;
import dev.fentera.core.platform.*;
import dev.fentera.core.waypoint.Waypoint;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
    final Map<String, Object> state = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final List<Object[]> texts = new ArrayList<>();
    @TempDir Path dir;
    Zphx z;

    <T> T fake(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            String n = m.getName();
            log.add(n + " " + Arrays.toString(a));
            if (n.equals("text")) texts.add(a);
            if (n.equals("textWidth")) return ((String) a[0]).length() * 6;
            Class<?> r = m.getReturnType();
            return state.containsKey(n) ? state.get(n) : r == boolean.class ? (Object) n.equals("supports")
                : r == int.class ? 9 : r == List.class ? List.of() : null;
        }));
    }

    CoreScreen open(CoreScreen s, int h) {
        s.resize(400, h);
        return s;
    }

    /** Renders s; the first text drawn that starts with t, or null. */
    Object[] find(CoreScreen s, String t) {
        texts.clear();
        s.render(fake(Renderer.class), 0, 0);
        return texts.stream().filter(a -> ((String) a[0]).startsWith(t)).findFirst().orElse(null);
    }

    boolean click(CoreScreen s, String t, int button) {
        Object[] a = find(s, t);
        return a != null && s.mouseClicked((int) a[1], (int) a[2], button);
    }

    Zphx start() {
        state.putAll(Map.of("configDir", dir.toFile(), "gameDir", dir.toFile(), "worldKey", "w", "dimension", "d",
            "x", 1.5, "y", 64.0, "z", -3.5, "keyConflicts", List.of("R: Zoom, Chat"), "minecraftVersion", "1.21"));
        return z = Zphx.init(fake(Platform.class));
    }

    @Test
    void modMenuEditsInPlace() throws Exception {
        CrosshairModule c = start().modules().get(CrosshairModule.class);
        CoreScreen s = open(new ModMenuScreen(), 2000);
        assertTrue(click(s, "[ ] Crosshair", 0));
        c.size.set(10.0);
        click(s, "Size: 10", 0);
        click(s, "Gap: 2", 1);
        click(s, "Color: #55FF55", 0);
        assertEquals(List.of(true, 10.0, 1.0, 0x55FFFF), List.of(c.isEnabled(), c.size.get(), c.gap.get(), c.color.color()));
        click(s, "Name shown: Streamer", 0);
        "xy".chars().forEach(ch -> s.charTyped((char) ch));
        s.keyPressed(Key.BACKSPACE);
        s.keyPressed(Key.ENTER);
        assertFalse(s.charTyped('z'));
        assertEquals("Streamerx", z.modules().get(StreamerModeModule.class).alias.get());
        assertTrue(Files.readString(dir.resolve("config.json")).contains("Streamerx"));
        s.resize(400, 60);
        s.mouseScrolled(5, 30, -100);
        assertNotNull(find(s, "R: Zoom, Chat"));
        assertNull(find(s, "[x] Crosshair"));
        assertTrue(log.contains("endScissor null"));
        click(s, "HUD Editor", 0);
        assertTrue(log.stream().anyMatch(l -> l.contains("HudEditorScreen")));
    }

    @Test
    void hudEditorDragsAndSaves() {
        FpsModule fps = start().modules().get(FpsModule.class);
        CoreScreen s = open(new HudEditorScreen(), 200);
        s.render(fake(Renderer.class), 0, 0);
        assertTrue(s.mouseClicked(fps.x + 1, fps.y + 1, 0));
        s.mouseDragged(51, 41, 0);
        assertEquals(List.of(50, 40), List.of(fps.x, fps.y));
        s.mouseDragged(999, 999, 0);
        s.mouseReleased(0, 0, 0);
        assertEquals(List.of(400 - 36, 200 - 10), List.of(fps.x, fps.y));
        assertTrue(dir.resolve("config.json").toFile().isFile());
    }

    @Test
    void waypointsAddRefuseDelete() {
        start();
        CoreScreen s = open(new WaypointsScreen(), 200);
        s.keyPressed(Key.ENTER);
        assertNotNull(find(s, "Type a name first"));
        "Homex".chars().forEach(ch -> s.charTyped((char) ch));
        s.keyPressed(Key.BACKSPACE);
        click(s, "Add", 0);
        assertEquals(List.of(new Waypoint("Home", 1, 64, -4, null)), z.waypoints().current());
        click(s, "Delete", 0);
        assertEquals(List.of(), z.waypoints().current());
    }

    @Test
    void screenshotsNewestFirstAndDelete() throws Exception {
        start();
        assertNotNull(find(open(new ScreenshotsScreen(), 200), "No screenshots in"));
        File d = dir.resolve("screenshots").toFile();
        d.mkdirs();
        for (String n : List.of("a.png", "b.png", "c.txt")) new File(d, n).createNewFile();
        new File(d, "a.png").setLastModified(1000);
        CoreScreen s = open(new ScreenshotsScreen(), 200);
        click(s, "a.png", 0);
        assertEquals(List.of("Screenshots", "b.png", "a.png"), texts.stream().map(a -> a[0]).toList().subList(0, 3));
        click(s, "Delete", 0);
        assertEquals(List.of("b.png", "c.txt"), List.of(d.list()).stream().sorted().toList());
    }

    @Test
    void titleMenuButtons() {
        start();
        CoreScreen s = open(new TitleMenuScreen(), 240);
        assertNull(find(s, "Mods"));
        click(s, "Options", 0);
        state.put("isModLoaded", true);
        click(s, "Mods", 0);
        assertFalse(s.keyPressed(Key.ESCAPE));
        assertNotNull(find(s, "Minecraft 1.21"));
        assertTrue(log.containsAll(List.of("openVanilla [OPTIONS]", "openVanilla [MOD_LIST]")));
    }
}
