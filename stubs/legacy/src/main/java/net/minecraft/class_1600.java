// Stand-in for 1.8.9's MinecraftClient (not served); only the members the mod and the console call.
package net.minecraft;

import net.fabricmc.loader.impl.Hooks;
import org.lwjgl.input.Mouse;

public class class_1600 {
    private static class_1600 instance;
    private static int fps;
    public class_518 field_10310;
    public World field_3803;
    public class_388 field_3816;
    public final class_347 field_3823 = new class_347();
    public final class_370 field_3814 = new class_370();
    public int field_3801 = 854, field_3802 = 480;
    public final class_371 hud = new class_371();
    public final class_524 gameRenderer = new class_524();
    public final class_530 worldRenderer = new class_530();
    public final class_2489 itemRenderer = new class_2489();
    public final class_477 interaction = new class_477();
    public class_1845 network;
    public Server server;
    public ServerInfo serverInfo;
    public boolean running = true;
    public int ticks, frames;
    private final Textures textures = new Textures();

    public class_1600() {
        instance = this;
        Hooks.startClient(this);
        method_2928(new class_624());
    }

    public static class_1600 method_2965() {
        return instance;
    }

    /** Frames drawn in the last 20 ticks. */
    public static int method_9393() {
        return fps;
    }

    /**
     * The real client tick does far more; here it only counts ticks, sets the frame count every 20
     * ticks, passes the wheel on, ticks field_10310 and advances world time.
     */
    public void method_2954() {
        if (++ticks % 20 == 0) {
            fps = frames;
            frames = 0;
        }
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0 && field_3816 == null && field_10310 != null) field_10310.field_3999.method_3134(wheel);
        if (field_10310 != null) field_10310.tick();
        if (field_3803 != null) field_3803.time++;
    }

    public void method_2928(class_388 screen) {
        if (field_3816 != null) field_3816.method_1030();
        if (screen == null && field_3803 == null) screen = new class_624();
        field_3816 = screen;
        if (screen != null) {
            class_327.releaseAll();
            class_389 w = new class_389(this);
            screen.field_1229 = this;
            screen.field_1230 = w.method_1045();
            screen.field_1231 = w.method_1046();
            screen.method_1044();
        }
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Runs the task now: every caller is already on the client thread. */
    public void method_6635(Runnable task) {
        task.run();
    }

    public void method_2949() {
        running = false;
    }

    public void method_2947() {
        System.out.println("stopped");
    }

    public Server method_2909() {
        return server;
    }

    public ServerInfo method_6625() {
        return serverInfo;
    }

    public class_1845 method_2960() {
        return network;
    }

    public boolean method_2908() {
        return server != null;
    }

    /**
     * A new Sounds each call that only prints, where the real client keeps one sound manager that
     * plays the sound.
     */
    public Sounds method_6630() {
        return new Sounds();
    }

    public Textures method_5570() {
        return textures;
    }

    public Items method_9391() {
        return new Items();
    }

    public static class World {
        public int time;
        public float rain;
    }

    public record Server(String method_2028) {
    }

    public static class ServerInfo {
        public final String field_1687;

        public ServerInfo(String address) {
            field_1687 = address;
        }
    }

    public static class Sounds {
        public void method_7121(class_1895 s) {
            System.out.println("sound " + s.id() + " " + s.pitch());
        }
    }

    public static class Textures {
        class_1653 bound;

        public void method_5847(class_1653 id) {
            bound = id;
        }
    }

    public static class Items {
        public void method_10249(class_1071 stack, int x, int y) {
            System.out.println("item-icon " + stack.method_4623() + " " + class_2403.at(x, y));
        }
    }
}
