// Stand-in for Fabric Loader's game-constructor hook (not served): the game stand-ins call startClient before their first tick.
package net.fabricmc.loader.impl;

import java.util.function.Consumer;

public final class Hooks {
    /** Set by the launcher: runs the "client" entrypoints. */
    public static Consumer<Object> onStart = game -> { };

    public static void startClient(Object game) {
        onStart.accept(game);
    }
}
