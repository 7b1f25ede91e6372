// Stand-in for Fabric Loader's launcher (not served): applies fabric.mod.json's mixins, runs its client entrypoints, then the game.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** Main class; child-first class loader running each game, mod and core class through the mixin transformer. */
public final class Launcher extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "net.fabricmc.api.", "net.fabricmc.loader.", "com.google.", "org.objectweb.asm.", "org.junit."};
    static Launcher loader;
    private static IMixinTransformer transformer;

    private Launcher() {
        super(Launcher.class.getClassLoader());
    }

    /** Args: {@code <gameDir> [--mods id,id]}. A failing mixin or start prints its error and exits with 1. */
    public static void main(String[] args) {
        try {
            run(args);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static void run(String[] args) throws Exception {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(resource("fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        Set<String> mods = new HashSet<>(Set.of(mod.get("id").getAsString()));
        // Fabric Loader finds mods by scanning the mods folder and class path, but here the loaded
        // ids are only this mod's id plus any ids given after --mods.
        if (args.length > 2 && args[1].equals("--mods")) {
            mods.addAll(Arrays.asList(args[2].split(",")));
        }
        new FabricLoader(Path.of(args[0]), mods);

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Configs are selected in the default phase, reached only through the package-private gotoPhase.
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        transformer = ((StandInMixinService) MixinService.getService()).transformer();
        loader = new Launcher();
        Thread.currentThread().setContextClassLoader(loader);

        // The first class transformed selects the configs; a mixin that can't apply stops the game when its target loads.
        Class<?> main = loader.loadClass("net.minecraft.client.main.Main");
        Hooks.onStart = game -> {
            // Only this mod's client entrypoints run, and each must be a plain class name with a
            // public no-argument constructor; Fabric Loader runs every mod's entrypoints and also
            // accepts member references.
            for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                try {
                    ((ClientModInitializer) loader.loadClass(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        main.getMethod("main", String[].class).invoke(null, (Object) new String[] {args[0]});
    }

    static InputStream resource(String name) {
        return Launcher.class.getClassLoader().getResourceAsStream(name);
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = resource(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] b = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes(name));
                c = defineClass(name, b, 0, b.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
