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
    void titleMenuModMenuAndAudit() throws Exception {
        String out = run("frame\njoin sp w\nkey key.zphx.menu press\ntick\nframe", "-Dzphx.mixinAudit=true");
        assertTrue(out.contains("shadow Singleplayer") && out.contains("Minecraft 1.8.9") && out.contains("[x] Zoom"));
        assertTrue(out.contains("Mixin audit passed"));
        assertTrue(Files.readString(dir.resolve("config/zphx/config.json")).contains("zoom"));
    }

    @Test
    void waypointsFromScreenAndCommand() throws Exception {
        String out = run(WORLD + "key key.zphx.waypoints press\ntick\npress ENTER\nframe\npress ESCAPE\n"
            + "say /zphxwp\nsay /zphxwp 10 64 -5 Base\npos 10 64 -25\nframe");
        assertTrue(out.contains("Type a name first") && out.contains("send chat /zphxwp") && out.contains("Base (21m)"));
    }

    @Test
    void shareCoordsAndZoomWithScroll() throws Exception {
        String out = run(WORLD + "bind key.zphx.sharecoords 40\nkey key.zphx.sharecoords press\nkey key.zphx.zoom press\ntick\nframe\nscroll 1\nframe");
        assertTrue(out.contains("send chat 10 64 -5"));
        assertTrue(out.contains("fov 17.5 smooth true") && out.contains("fov 14.0 smooth true"));
    }

    @Test
    void chatStacksInPlaceAndNextLineIsNew() throws Exception {
        String out = run(WORLD + "chat hi\nchat hi\nchat-private Bob secret");
        String id = out.split("chat ")[1].split(" ")[0];
        assertTrue(out.contains("chat-removed " + id + "\nchat " + id + " hi<gray> (x2)"));
        assertFalse(out.contains("chat " + id + " Bob"));
    }

    @Test
    void serverLinkHelloToastWaypointAndMalformed() throws Exception {
        String out = run(WORLD + "channel zphx:main\npayload {\"type\":\"toast\",\"title\":\"Hi\"}\n"
            + "payload {\"type\":\"waypoint\",\"name\":\"Spawn\",\"x\":0,\"y\":64,\"z\":0}\npayload {bad\nframe");
        assertTrue(out.contains("\"minecraft\":\"1.8.9\"") && out.contains("Spawn (11m)") && out.contains("Malformed link message dropped"));
    }

    @Test
    void deathWaypointPolledOncePerDeath() throws Exception {
        assertEquals(1, run(WORLD + "die\ntick\ntick\nframe").split("Death waypoint", -1).length - 1);
    }

    @Test
    void attackItemHurtAndScoreboardHooks() throws Exception {
        String out = run(WORLD + "attack 3.2\nitem\nhurt\nscoreboard Board a=1\nframe");
        assertTrue(out.contains("send attack 1") && out.contains("item stone y 64.35") && out.contains("rotate -7.7 0 0 1"));
        assertTrue(out.contains("glLineWidth 2.0") && out.contains("ffff5555 1"));
    }
}
