// Stand-in for Minecraft's Minecraft client (not served): the game state, its tick, frame and screens.
package net.minecraft.client;

import java.io.File;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.impl.Hooks;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.storage.WorldData;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private ClientPacketListener connection;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;
    private boolean running = true;
    private int ticks, frames, fps;

    /**
     * This stub takes only a game directory, whereas Minecraft's constructor takes a GameConfig.
     */
    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        Hooks.startClient(this);
        setScreen(new TitleScreen());
    }

    public static Minecraft getInstance() { return instance; }

    public void join(boolean singleplayer, String name) {
        if (connection != null) leave();
        singleplayerServer = singleplayer ? new IntegratedServer(new WorldData(name)) : null;
        currentServer = singleplayer ? null : new ServerData(name);
        player = new LocalPlayer();
        level = new ClientLevel("overworld");
        connection = new ClientPacketListener(player.getUUID());
        ClientCommands.rebuild();
        setScreen(null);
        ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(connection, null, this));
    }

    public void leave() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(connection, this));
        player = null;
        level = null;
        connection = null;
        setScreen(null);
    }

    /** Without a world, no screen means the title screen; opening a screen releases every key mapping. */
    public void setScreen(Screen s) {
        if (s == null && level == null) {
            setScreen(new TitleScreen());
            return;
        }
        if (screen != null) screen.removed();
        screen = s;
        if (s != null) {
            KeyMapping.releaseAll();
            // Every screen gets a fixed 427 by 240 size in this stub, whereas Minecraft passes the
            // window size divided by the GUI scale.
            s.init(this, 427, 240);
        }
        System.out.println("screen " + (s == null ? "none" : s.getClass().getSimpleName() + " \"" + s.getTitle().getString() + "\""));
    }

    /** A pause screen in singleplayer stops the world, not the client tick. */
    public void tick() {
        if (level != null && !(isLocalServer() && screen != null && screen.isPauseScreen())) {
            level.clock.tick();
            player.tick();
        }
        // The FPS here is the number of frames counted over each 20 client ticks, not over a
        // second of real time as in Minecraft.
        if (++ticks % 20 == 0) {
            fps = frames;
            frames = 0;
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(this));
    }

    public void frame() {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(427, 240);
        if (level != null) {
            var l = gameRenderer.lightmapState;
            gameRenderer.lightmap.extract(l, 1);
            System.out.println("fov " + new Camera().calculateFov(1) + " smooth " + options.smoothCamera + " light " + l.brightness
                + " nightvision " + l.nightVisionEffectIntensity + " update " + l.needsUpdate + " rain " + level.getRainLevel(1)
                + " thunder " + level.getThunderLevel(1) + " clock " + level.clock.getTotalTicks(WorldClock.OVERWORLD));
            new LevelRenderer().submitHitOutline(0x66000000, 1);
            gui.extractRenderState(g, DeltaTracker.ONE);
        }
        if (screen != null) {
            screen.extractBackground(g, (int) mouseHandler.xpos, (int) mouseHandler.ypos, 1);
            screen.extractRenderState(g, (int) mouseHandler.xpos, (int) mouseHandler.ypos, 1);
        }
        frames++;
    }

    /**
     * The task runs at once on the calling thread here, whereas Minecraft queues tasks that come
     * from other threads for its own thread.
     */
    public void execute(Runnable task) { task.run(); }

    public int getFps() { return fps; }

    public IntegratedServer getSingleplayerServer() { return level == null ? null : singleplayerServer; }

    public ServerData getCurrentServer() { return level == null ? null : currentServer; }

    public ClientPacketListener getConnection() { return connection; }

    public boolean isLocalServer() { return getSingleplayerServer() != null; }

    public SoundManager getSoundManager() { return soundManager; }

    public void onTextInputFocusChange(Screen screen, boolean focused) { }

    public void stop() { running = false; }

    public boolean isRunning() { return running; }

    /** The stop path: CLIENT_STOPPING, then the game ends. */
    public void destroy() {
        // Only the stopping event runs here; Minecraft's destroy also shuts down the world, the
        // sound engine and the window.
        ClientLifecycleEvents.CLIENT_STOPPING.listeners.forEach(l -> l.onClientStopping(this));
        System.out.println("stopped");
    }
}
