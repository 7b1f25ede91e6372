/*
 * Stand-in for Fabric Loader's FabricLoader: the game and config directories the launcher was
 * started with, and the ids of the loaded mods (the target's own id plus those the launcher's
 * --mods option lists).
 */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Set;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final Set<String> mods;

    public FabricLoader(Path gameDir, Set<String> mods) {
        this.gameDir = gameDir;
        this.mods = mods;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public static void setInstance(FabricLoader loader) {
        instance = loader;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }
}
