/*
 * Stand-in for the hook that Fabric Loader patches into the game's constructor: the stand-in games
 * of stubs/modern and stubs/legacy call startClient once their instance exists, before the first
 * tick, and the launcher's handler calls the "client" entrypoints.
 */
package net.fabricmc.loader.impl;

public final class Hooks {
    /** Set by the launcher; run once with the new game instance. */
    public static java.util.function.Consumer<Object> onStart = game -> { };

    private Hooks() {
    }

    public static void startClient(Object game) {
        onStart.accept(game);
    }
}
