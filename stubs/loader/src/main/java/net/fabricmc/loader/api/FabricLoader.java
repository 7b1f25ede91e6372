// Stand-in for Fabric Loader's FabricLoader (not served): the launcher's game dir and the loaded mod ids.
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
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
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
