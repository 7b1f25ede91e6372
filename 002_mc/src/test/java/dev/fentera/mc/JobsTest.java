/*
 * Runs the game end to end in a separate JVM for each test. run starts the Fabric launcher with
 * this test's classpath and a temporary game directory, pipes the console commands plus quit into
 * stdin, and returns the merged output. on writes a lenient config.json first to turn modules on.
 * The assertions check console lines for drawn text, fills, GL state and sent packets, and check
 * the files left in the game directory.
 */
package dev.fentera.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the real start: launcher, mixins, entrypoint and console lines. */
class JobsTest {
    @TempDir
    Path dir;

    /**
     * Every props entry is placed before -cp, so each one must be a JVM option such as a -D
     * property; no game arguments can be passed.
     */
    String run(String in, String... props) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        cmd.addAll(List.of(props));
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher", dir.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getOutputStream().write((in + "\nquit\n").getBytes());
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    String on(String modules, String in) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("config/zphx")).resolve("config.json"), "{modules:{" + modules + "}}");
        return run(in);
    }

    static final String WORLD = "join mp play.example.net\npos 10 64 -5\n", MENU = "key key.zphx.menu press\ntick\n";

    @Test
    void titleMenuModMenuAndAudit() throws Exception {
        // The mixin audit runs in the same launch as the title screen and menu checks.
        String out = run("frame\njoin sp w\n" + MENU + "frame", "-Dzphx.mixinAudit=true");
        assertTrue(out.contains("shadow Singleplayer") && out.contains("Minecraft 1.8.9") && out.contains("[x] Zoom"));
        assertTrue(out.contains("Mixin audit passed"));
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("zoom"));
    }

    @Test
    void hudEditorAndScreenshotsFromModMenu() throws Exception {
        Path s = Files.createDirectories(dir.resolve("screenshots"));
        Files.createFile(s.resolve("c.txt"));
        Files.createFile(s.resolve("a.png")).toFile().setLastModified(1000);
        Files.createFile(s.resolve("b.png"));
        String out = run(WORLD + MENU + "click 380 10\nrelease 380 10\nframe\nclick 5 5\ndrag 555 45\nrelease 555 45\npress ESCAPE\nframe\n"
            + MENU + "click 300 10\nrelease 300 10\nframe\nclick 20 30\nclick 20 225");
        // Colours in this output are lowercase hex with no '#', and text is written without
        // quotes.
        assertTrue(out.contains("391 42 ffffffff shadow FPS") && out.contains("XYZ: 10.0 64.0 -5.0"));
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("\"x\":391,\"y\":42"));
        // The newer b.png must be listed before a.png, and the .txt file must be skipped.
        assertTrue(out.indexOf("b.png") < out.indexOf("a.png") && !out.contains("c.txt"));
        assertTrue(Files.exists(s.resolve("a.png")) && !Files.exists(s.resolve("b.png")));
    }

    @Test
    void waypointsFromScreenAndCommand() throws Exception {
        String out = run(WORLD + "key key.zphx.waypoints press\ntick\npress ENTER\nframe\npress ESCAPE\n"
            + "say /zphxwp\nsay /zphxwp 10 64 -5 Base\npos 10 64 -25\nframe");
        assertTrue(out.contains("Type a name first") && out.contains("send chat /zphxwp") && out.contains("Base (21m)"));
    }

    @Test
    void shareCoordsAndZoomWithScroll() throws Exception {
        // The share-coords key is bound to key code 40 before it is pressed.
        String out = run(WORLD + "bind key.zphx.sharecoords 40\nkey key.zphx.sharecoords press\nkey key.zphx.zoom press\ntick\nframe\nscroll 1\nframe");
        assertTrue(out.contains("send chat 10 64 -5"));
        assertTrue(out.contains("fov 17.5 smooth true") && out.contains("fov 14.0 smooth true"));
    }

    @Test
    void chatStacksInPlaceAndHiddenPrivateLineBreaksTheRun() throws Exception {
        String out = on("streamer:{enabled:true},chat:{settings:{Timestamps:true}}", WORLD + "chat hi\nchat hi\nchat-private Bob secret\nchat hi");
        // Takes the token after the first "chat " in the output as the id of the first chat line.
        String id = out.split("chat ")[1].split(" ")[0];
        // Stacking must remove that same id and send it again with a timestamp and the (x2)
        // suffix, so the repeat replaces the line in place.
        assertTrue(out.contains("chat-removed " + id + "\nchat " + id + " <dark_gray>[") && out.contains("] hi<gray> (x2)"));
        // indexOf returning -1 for "removed" after "hidden" means no line was replaced after the
        // private message, so the third hi starts a new line.
        assertTrue(out.contains("[Private message hidden]\nchat ") && out.indexOf("removed", out.indexOf("hidden")) < 0);
    }

    @Test
    void serverLinkHelloToastWaypointAndMalformed() throws Exception {
        String out = run(WORLD + "channel zphx:main\npayload {\"type\":\"toast\",\"title\":\"Hi\"}\n"
            + "payload {\"type\":\"waypoint\",\"name\":\"Spawn\",\"x\":0,\"y\":64,\"z\":0}\npayload {bad\nframe");
        // The hello message must carry this build's game version.
        assertTrue(out.contains("\"minecraft\":\"1.8.9\"") && out.contains("Spawn (11m)") && out.contains("Malformed link message dropped"));
    }

    @Test
    void deathWaypointPolledOncePerDeath() throws Exception {
        // Splitting with limit -1 counts the occurrences; two ticks after one death must yield one
        // death waypoint.
        assertEquals(1, run(WORLD + "die\ntick\ntick\nframe").split("Death waypoint", -1).length - 1);
    }

    @Test
    void worldHooksAndHudModules() throws Exception {
        String out = on("fullbright:{enabled:true},togglesprint:{enabled:true},crosshair:{enabled:true},server:{enabled:true}", WORLD
            + "attack 3.2\nitem\nping 42\nkey key.forward press\nkey key.sprint press\ntick\nhurt\nscoreboard Board a=1\nframe");
        assertTrue(out.contains("sprinting true") && out.contains("gamma 100.0") && out.contains("play.example.net (42 ms)"));
        // The crosshair module must draw its own fill at 207,120, and the line "crosshair 213"
        // must not appear.
        assertTrue(out.contains("fill 207 120 211 121 ff55ff55") && !out.contains("crosshair 213"));
        // The attack 3.2 command is expected to produce "send attack 1", alongside the item
        // physics and hurt rotation lines.
        assertTrue(out.contains("send attack 1") && out.contains("item stone y 64.35") && out.contains("rotate -7.7 0 0 1"));
        assertTrue(out.contains("glLineWidth 2.0") && out.contains("ffff5555 1"));
    }
}
