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

    String run(String in, String... props) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        cmd.addAll(List.of(props));
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher", dir.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getOutputStream().write((in + "\nquit\n").getBytes());
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    static final String WORLD = "join mp play.example.net\npos 10 64 -5\n";

    @Test
    void titleMenuAndModMenu() throws Exception {
        String out = run("frame\njoin sp w\nkey key.zphx.menu press\ntick\nframe");
        assertTrue(out.contains("\"Singleplayer\"") && out.contains("\"Minecraft 26.1\"") && !out.contains("\"Mods\""));
        assertTrue(out.contains("[x] Zoom\"") && out.contains("scissor 0 24 427 240"));
    }

    @Test
    void hudAndQuitSavesConfig() throws Exception {
        assertTrue(run(WORLD + "frame").contains("\"XYZ: 10.0 64.0 -5.0\""));
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("zoom"));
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
        assertTrue(out.contains("fov 17.5 smooth true") && out.contains("fov 14.0 smooth true"));
    }

    @Test
    void chatRepeatsAndPrivateLines() throws Exception {
        String out = run(WORLD + "chat hi\nchat hi\nchat-private Bob secret");
        assertTrue(out.contains("hi< (x2)"));
        assertTrue(out.contains("commands.message.display.incoming"));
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
        assertEquals(1, out.split("\"Death waypoint\"", -1).length - 1);
    }

    @Test
    void worldRenderingHooks() throws Exception {
        String out = run(WORLD + "time 6000\nweather rain\nscoreboard Board a=1\nframe");
        assertTrue(out.contains("rain 1.0") && out.contains("clock 6000"));
        assertTrue(out.contains("\"Board\"") && out.contains("#FFFF5555 \"1\""));
        assertTrue(out.contains("outline #66000000 1.0") && out.contains("hud/crosshair") && out.contains("upload #B2FF0000"));
    }

    @Test
    void mixinAuditAndDebugScreen() throws Exception {
        String out = run(WORLD + "tick 60\nframe", "-Dzphx.mixinAudit=true", "-Dzphx.debugScreen=waypoints");
        assertTrue(out.contains("Mixin audit passed") && out.contains("Waypoints"));
    }
}
