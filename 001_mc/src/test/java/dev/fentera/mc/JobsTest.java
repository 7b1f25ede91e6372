/*
 * Runs the game end to end in a separate JVM for each test. run starts the Fabric launcher with
 * this test's classpath and a temporary game directory, feeds the console commands to stdin
 * followed by quit, and returns the combined stdout and stderr. on writes a config.json first, so
 * modules and settings are set before launch. The assertions look for console lines (drawn text,
 * sent chat, field of view, light, scissor) and for files the game leaves in the game directory.
 */
package dev.fentera.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the real start: launcher, mixins, entrypoint and console lines. */
class JobsTest {
    /**
     * A new directory for each test, used as the game directory, so config and screenshots never
     * carry over between tests.
     */
    @TempDir
    Path dir;

    /** -D args go to the JVM, the rest after the game dir. */
    String run(String in, String... args) throws Exception {
        // cmd begins with the java binary of the JVM running the tests; tail collects the game's
        // own arguments.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java")), tail = new ArrayList<>();
        // -D properties must come before the main class to become JVM system properties, and the
        // rest go after the game dir; e.g. run(in, "--mods", "modmenu") ends with "Launcher <dir>
        // --mods modmenu".
        for (String a : args) (a.startsWith("-D") ? cmd : tail).add(a);
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher", dir.toString()));
        cmd.addAll(tail);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The added quit makes the game exit, and closing stdin ends its input, so readAllBytes
        // below returns once the process closes its output.
        p.getOutputStream().write((in + "\nquit\n").getBytes());
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    String on(String modules, String in) throws Exception {
        // Wraps the given entries as {modules:{...}} with unquoted keys, e.g.
        // "zoom:{enabled:true}" becomes {modules:{zoom:{enabled:true}}}; Config.load must accept
        // this lenient JSON.
        Files.writeString(Files.createDirectories(dir.resolve("config/zphx")).resolve("config.json"), "{modules:{" + modules + "}}");
        return run(in);
    }

    /**
     * WORLD joins a multiplayer server and puts the player at 10 64 -5; MENU presses the menu key
     * and then ticks so the press is handled.
     */
    static final String WORLD = "join mp play.example.net\npos 10 64 -5\n", MENU = "key key.zphx.menu press\ntick\n";

    @Test
    void titleMenuModMenuAndQuitSavesConfig() throws Exception {
        String out = run("frame\njoin sp w\n" + MENU + "frame");
        // Without the --mods argument the title screen must not show a Mods button.
        assertTrue(out.contains("\"Singleplayer\"") && out.contains("\"Minecraft 26.1\"") && !out.contains("\"Mods\""));
        assertTrue(out.contains("[x] Zoom\"") && out.contains("scissor 0 24 427 240"));
        // No config was written beforehand, so this passes only if quitting saves one that lists
        // the zoom module.
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("zoom"));
    }

    @Test
    void modsButtonOpensModMenuScreen() throws Exception {
        String out = run("frame\nclick 200 190\nrelease 200 190\nscreen\npress ESCAPE", "--mods", "modmenu");
        // The ModsScreen line must be followed directly by a screen line for CoreScreenWrapper
        // whose title starts with "Zyphorix.
        assertTrue(out.contains("screen ModsScreen\nscreen CoreScreenWrapper \"Zyphorix"));
    }

    @Test
    void hudEditorAndScreenshotsFromModMenu() throws Exception {
        Path s = Files.createDirectories(dir.resolve("screenshots"));
        Files.createFile(s.resolve("c.txt"));
        // a.png gets an old modification time so that b.png is the newer file; the list must show
        // b before a and must leave out the .txt file.
        Files.createFile(s.resolve("a.png")).toFile().setLastModified(1000);
        Files.createFile(s.resolve("b.png"));
        // The drag from 5,5 to 555,45 runs past the 427-wide screen, and the FPS element is
        // expected at 391,42 with its right edge at 427, both on screen and in the saved config.
        String out = run(WORLD + MENU + "click 380 10\nrelease 380 10\nframe\nclick 5 5\ndrag 555 45\nrelease 555 45\npress ESCAPE\nframe\n"
            + MENU + "click 300 10\nrelease 300 10\nframe\nclick 20 30\nclick 20 225");
        assertTrue(out.contains("391 42 427 51 #FFFFFFFF shadow \"FPS") && out.contains("\"XYZ: 10.0 64.0 -5.0\""));
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("\"x\":391,\"y\":42"));
        assertTrue(out.indexOf("\"b.png\"") < out.indexOf("\"a.png\"") && !out.contains("c.txt"));
        // The clicks at 20,30 and then 20,225 on the screenshots screen must end with b.png
        // deleted and a.png kept.
        assertTrue(Files.exists(s.resolve("a.png")) && !Files.exists(s.resolve("b.png")));
    }

    @Test
    void waypointsFromScreenAndCommand() throws Exception {
        String out = run(WORLD + "key key.zphx.waypoints press\ntick\npress ENTER\nframe\npress ESCAPE\nsay /zphxwp\nsay /zphxwp Base\nsay /zphxwp 10 64 -5 Base\npos 10 64 -25\nframe");
        assertTrue(out.contains("Type a name first"));
        assertTrue(out.contains("Incomplete command") && out.contains("zphxwp = 0") && out.contains("\"Base (21m)\""));
    }

    @Test
    void shareCoordsAndZoomWithScroll() throws Exception {
        String out = run(WORLD + "key key.zphx.sharecoords press\nkey key.zphx.zoom press\ntick\nframe\nscroll 1\nframe");
        assertTrue(out.contains("send chat 10 64 -5"));
        // Zoom is expected at 17.5 first and at 14.0 after one scroll step, both smoothed.
        assertTrue(out.contains("fov 17.5 smooth true") && out.contains("fov 14.0 smooth true"));
    }

    @Test
    void chatRepeatsHiddenPrivateLineTimestampAndWaypointLink() throws Exception {
        // 'Hide coordinates' is off, so the chat line "at 1 2 3" keeps its coordinates for the
        // waypoint link.
        String out = on("streamer:{enabled:true,settings:{'Hide coordinates':false}},chat:{settings:{Timestamps:true}}",
            WORLD + "chat hi\nchat hi\nchat-private Bob secret\nchat hi\nchat at 1 2 3\nclickchat 0\nclickchat 0 1\nframe");
        // The two lines of hi merge into one with (x2); the hidden private line between them ends
        // the run, so the third hi must never become (x3).
        assertTrue(out.contains("<hi|CopyToClipboard[value=hi]>< (x2)") && out.contains("chat+ 2 <[Private message hidden]") && !out.contains("(x3)"));
        assertTrue(out.contains("clipboard at 1 2 3") && out.contains("\"Shared 1 3 ("));
    }

    @Test
    void serverLinkHelloToastWaypointAndMalformed() throws Exception {
        String out = run(WORLD + "channel zphx:main\npayload {\"type\":\"toast\",\"title\":\"Hi\"}\n"
            + "payload {\"type\":\"waypoint\",\"name\":\"Spawn\",\"x\":0,\"y\":64,\"z\":0}\npayload {bad\nframe");
        assertTrue(out.contains("{\"type\":\"hello\",\"client\":\"zphx\",\"minecraft\":\"26.1\"}"));
        assertTrue(out.contains("\"Hi\"") && out.contains("Spawn (11m)") && out.contains("Malformed link message dropped"));
    }

    @Test
    void deathWaypointOncePerDeath() throws Exception {
        String out = run(WORLD + "die\ntick\ntick\nframe");
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
        // number of occurrences; two ticks after one death must give exactly one.
        assertEquals(1, out.split("\"Death waypoint\"", -1).length - 1);
    }

    @Test
    void worldHooksAndHudModules() throws Exception {
        String out = on("fullbright:{enabled:true},togglesprint:{enabled:true},keystrokes:{enabled:true},server:{enabled:true}", WORLD
            + "ping 42\nkey key.forward press\nkey key.sprint press\nmouse 0\nmouse 0\ntick\ntime 6000\nweather rain\nscoreboard Board a=1\nframe");
        assertTrue(out.contains("sprinting true") && out.contains("light 1.0 nightvision 1.0"));
        assertTrue(out.contains("\"2 CPS\"") && out.contains("\"play.example.net (42 ms)\""));
        assertTrue(out.contains("rain 1.0") && out.contains("clock 6000"));
        assertTrue(out.contains("\"Board\"") && out.contains("#FFFF5555 \"1\""));
        assertTrue(out.contains("outline #66000000 1.0") && out.contains("hud/crosshair") && out.contains("upload #B2FF0000"));
    }

    @Test
    void mixinAuditAndDebugScreen() throws Exception {
        // Both -D arguments are sorted by run to the JVM side, ahead of the main class.
        String out = run(WORLD + "tick 60\nframe", "-Dzphx.mixinAudit=true", "-Dzphx.debugScreen=waypoints");
        assertTrue(out.contains("Mixin audit passed") && out.contains("Waypoints"));
    }
}
