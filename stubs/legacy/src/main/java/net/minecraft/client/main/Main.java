// Stand-in for 1.8.9's client main class: builds the game, then plays user, world and server from console lines.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.legacyfabric.fabric.api.client.networking.v1.C2SPlayChannelEvents;
import net.legacyfabric.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.legacyfabric.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.lwjgl.input.Mouse;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("ENTER", 28, "BACKSPACE", 14, "ESCAPE", 1,
            "LEFT", 203, "RIGHT", 205, "UP", 200, "DOWN", 208);
    private static final String NAME = "Player";

    /**
     * Arguments are ignored: the game's main parses options such as the username and then runs its
     * own loop, while here each console line is one step.
     */
    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        class_1600 mc = new class_1600();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; mc.running && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                run(mc, line.trim().split("\\s+"), line.trim());
            } catch (RuntimeException e) {
                System.out.println("error " + line.trim() + ": " + e);
            }
        }
        mc.method_2947();
    }

    private static void run(class_1600 mc, String[] a, String line) {
        class_518 p = mc.field_10310;
        switch (a[0]) {
            case "join" -> join(mc, a[1], a[2]);
            case "leave" -> leave(mc);
            case "ping" -> mc.network.players.get(p.method_6099()).latency = i(a[1]);
            case "pos" -> {
                p.field_3252 = d(a[1]);
                p.field_3253 = d(a[2]);
                p.field_3254 = d(a[3]);
                if (a.length > 4) {
                    p.field_3258 = (float) d(a[4]);
                    p.field_3193 = (float) d(a[5]);
                }
            }
            case "dim" -> p.field_5323 = List.of("the_nether", "overworld", "the_end").indexOf(a[1]) - 1
                    + (List.of("the_nether", "overworld", "the_end").contains(a[1]) ? 0 : bad());
            case "key" -> {
                int code = binding(mc, a[1]).method_6623();
                boolean press = a[2].equals("press");
                if (!press && !a[2].equals("release")) bad();
                class_327.method_839(code, press);
                if (press) class_327.method_838(code);
            }
            case "bind" -> binding(mc, a[1]).code = i(a[2]);
            case "mouse" -> {
                int code = i(a[1]) - 100;
                class_327.method_839(code, true);
                class_327.method_838(code);
                class_327.method_839(code, false);
            }
            case "scroll" -> {
                Mouse.wheel = i(a[1]) * 120; // LWJGL 2 reports 120 per notch
                mc.method_2954();
                Mouse.wheel = 0;
            }
            case "click", "release", "drag", "wheel" -> {
                class_388 s = screen(mc);
                Mouse.x = i(a[1]) * mc.field_3801 / s.field_1230;
                Mouse.y = (s.field_1231 - 1 - i(a[2])) * mc.field_3802 / s.field_1231;
                boolean wheel = a[0].equals("wheel");
                Mouse.wheel = wheel ? i(a[3]) * 120 : 0;
                Mouse.button = wheel || a[0].equals("drag") ? -1 : a.length > 3 ? i(a[3]) : 0;
                Mouse.down = a[0].equals("click");
                s.method_1035();
                Mouse.wheel = 0;
            }
            case "type" -> {
                class_388 s = screen(mc);
                for (char c : rest(line, 1).toCharArray()) s.key(c, 0);
            }
            case "press" -> screen(mc).key('\0', KEYS.get(a[1]));
            case "chat" -> mc.hud.chat.method_6691(new class_1989(rest(line, 1)), 0);
            case "chat-private" -> mc.hud.chat.method_6691(
                    new class_1990("commands.message.display.incoming", a[1], rest(line, 2)), 0);
            case "clickchat" -> {
                for (class_1982 part : mc.hud.chat.lines.get(i(a[1]))) {
                    class_1980 c = part.method_7470().method_7520().click;
                    if (c != null) {
                        p.method_9720(c.value);
                        return;
                    }
                }
                System.out.println("no click event");
            }
            case "say" -> p.method_9720(rest(line, 1));
            case "channel" -> C2SPlayChannelEvents.REGISTER.handlers.forEach(
                    h -> h.onChannelRegister(mc.network, mc.network, mc, List.of(a[1])));
            case "payload" -> {
                class_1967 buf = new class_1967();
                buf.writeBytes(rest(line, 1).getBytes(UTF_8));
                ClientPlayNetworking.RECEIVERS.get("zphx:main").receive(mc, mc.network, buf, mc.network);
            }
            case "effect" -> {
                class_861 e = new class_861(class_860.byName(a[1], a.length > 4 && a[4].equals("bad")), i(a[3]), i(a[2]));
                p.effects.removeIf(x -> x.method_2450() == e.method_2450());
                p.effects.add(e);
            }
            case "armor" -> p.field_3999.field_3965[i(a[1])] = new class_1071(a[2], i(a[3]), i(a[4]));
            case "held" -> p.field_3999.hotbar[p.field_3999.selected] = new class_1071(a[1], i(a[2]), i(a[3]));
            case "hurt" -> {
                p.field_6773 = 10;
                p.health--;
            }
            case "die" -> p.health = 0;
            case "respawn" -> {
                p.health = 20;
                p.field_6773 = 0;
            }
            case "attack" -> {
                double eye = p.field_3253 + p.method_2544(), x = p.field_3252 + d(a[1]);
                class_864 t = new class_864();
                t.box = new class_231(x, eye - 0.9, p.field_3254 - 0.3, x + 0.6, eye + 0.9, p.field_3254 + 0.3);
                mc.interaction.method_1227(p, t);
            }
            case "camera" -> mc.field_3823.perspective = List.of("first", "third").indexOf(a[1])
                    + (List.of("first", "third").contains(a[1]) ? 0 : bad());
            case "time" -> mc.field_3803.time = i(a[1]);
            case "weather" -> mc.field_3803.rain = a[1].equals("rain") ? 1 : a[1].equals("clear") ? 0 : bad();
            case "scoreboard" -> {
                Map<String, Integer> rows = new LinkedHashMap<>();
                for (int j = 2; j < a.length; j++) {
                    String[] kv = a[j].split("=");
                    rows.put(kv[0], i(kv[1]));
                }
                mc.hud.sidebar = new class_1467(a[1], rows);
            }
            case "item" -> {
                class_1071 held = p.method_3179();
                class_2403.method_9791();
                mc.itemRenderer.method_10221(new class_964(held == null ? new class_1071("stone", 0, 0) : held, mc.ticks),
                        p.field_3252, p.field_3253, p.field_3254 + 2, 0.5f, null);
                class_2403.method_9792();
            }
            case "tick" -> {
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) mc.method_2954();
            }
            case "frame" -> mc.gameRenderer.render(0.5f);
            case "screen" -> {
                class_388 s = mc.field_3816;
                System.out.println("screen " + (s == null ? "none" : s.getClass().getSimpleName()));
                if (s != null) s.method_1025(0, 0, 0.5f);
            }
            case "title" -> mc.method_2928(new class_624());
            default -> bad();
        }
    }

    private static void join(class_1600 mc, String kind, String target) {
        if (mc.field_3803 != null) leave(mc);
        boolean sp = kind.equals("sp");
        if (!sp && !kind.equals("mp")) bad();
        mc.server = sp ? new class_1600.Server(target) : null;
        mc.serverInfo = sp ? null : new class_1600.ServerInfo(target);
        mc.network = new class_1845();
        mc.field_3803 = new class_1600.World();
        // Always named Player; the game takes --username, defaulting to Player plus a number.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + NAME).getBytes(UTF_8)), NAME);
        mc.field_10310 = new class_518(profile);
        mc.field_10310.field_3253 = 64;
        mc.network.players.put(profile.getId(), new class_2346());
        ClientPlayConnectionEvents.JOIN.handlers.forEach(h -> h.onPlayReady(mc.network, mc.network, mc));
        mc.method_2928(null);
        System.out.println("joined " + kind + " " + target);
    }

    private static void leave(class_1600 mc) {
        if (mc.network == null) bad();
        ClientPlayConnectionEvents.DISCONNECT.handlers.forEach(h -> h.onPlayDisconnect(mc.network, mc));
        mc.field_3803 = null;
        mc.field_10310 = null;
        mc.network = null;
        mc.server = null;
        mc.serverInfo = null;
        mc.method_2928(new class_624());
        System.out.println("left");
    }

    private static class_327 binding(class_1600 mc, String name) {
        for (class_327 k : mc.field_3823.field_945) if (k.method_6621().equals(name)) return k;
        throw new IllegalArgumentException("no binding " + name);
    }

    private static class_388 screen(class_1600 mc) {
        if (mc.field_3816 == null) throw new IllegalStateException("no screen");
        return mc.field_3816;
    }

    private static String rest(String line, int words) {
        return line.split("\\s+", words + 1)[words];
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static int bad() {
        throw new IllegalArgumentException("unknown word");
    }
}
