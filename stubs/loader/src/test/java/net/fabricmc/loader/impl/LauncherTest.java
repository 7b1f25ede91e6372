// Stand-in for Fabric Loader: its launcher applies the mixins for real.
package net.fabricmc.loader.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @TempDir
    Path dir;

    Process start(String cp) throws Exception {
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp + System.getProperty("java.class.path"),
            Launcher.class.getName(), dir.toString()).start();
    }

    @Test
    void mixinChangesTheGameAfterTheEntrypoint() throws Exception {
        Process p = start("");
        assertEquals("init mixed", new String(p.getInputStream().readAllBytes()).trim());
        assertEquals(0, p.waitFor());
    }

    @Test
    void missingInjectionTargetStopsTheStart() throws Exception {
        Files.writeString(dir.resolve("fabric.mod.json"), "{\"id\":\"zt\",\"entrypoints\":{\"client\":[]},\"mixins\":[\"bad.mixins.json\"]}");
        Process p = start(dir + File.pathSeparator);
        assertEquals("", new String(p.getInputStream().readAllBytes()));
        assertTrue(new String(p.getErrorStream().readAllBytes()).contains("'nope'"));
        assertEquals(1, p.waitFor());
    }
}
