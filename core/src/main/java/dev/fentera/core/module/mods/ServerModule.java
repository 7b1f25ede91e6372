/*
 * Shows one HUD line with the server address, or Singleplayer when none is known, followed by the
 * ping.
 */
package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Platform;

import java.util.List;

/** Server address and ping. */
public class ServerModule extends TextHud {
    public ServerModule() {
        super("server", "Server", false, 2, 22);
    }

    @Override
    protected List<String> lines() {
        Platform p = Zphx.get().platform();
        String a = p.serverAddress();
        if (!p.inWorld()) return List.of();
        int ping = p.ping();
        // A negative ping counts as unknown, so only the name is shown.
        return List.of((a == null ? "Singleplayer" : a) + (ping >= 0 ? " (" + ping + " ms)" : ""));
    }
}
