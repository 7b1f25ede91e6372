// Stand-in for Minecraft's client Main (not served): builds the game, then plays the user, the world and the
// server from console lines (words in the README); an unknown or malformed line prints one error line.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.resources.*;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerScoreEntry;

/**
 * Unlike Minecraft's Main, which parses named command-line options such as the game directory and
 * then hands over to the game's own render loop, this stub takes the directory as its first bare
 * argument and drives the client entirely from standard input, one word per line. It ticks or
 * draws only when a line asks for it, and it calls destroy once input ends or quit is given.
 */
public final class Main {
    private static final String[] KEYS = {"ENTER", "BACKSPACE", "ESCAPE", "LEFT", "RIGHT", "UP", "DOWN"};
    private static final int[] KEY_CODES = {257, 259, 256, 263, 262, 265, 264};

    public static void main(String[] args) throws IOException {
        Minecraft mc = new Minecraft(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; mc.isRunning() && (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) run(mc, line.strip().split("\\s+"), line.strip().replaceFirst("^\\S+\\s*", ""));
            } catch (RuntimeException e) {
                System.out.println("error: " + line + ": " + e);
            }
        }
        mc.destroy();
    }

    private static void run(Minecraft mc, String[] a, String rest) {
        var p = mc.player;
        MouseHandler m = mc.mouseHandler;
        switch (a[0]) {
            case "join" -> mc.join(pick(a[1], "sp", "mp") == 0, a[2]);
            case "leave" -> mc.leave();
            case "ping" -> mc.getConnection().getPlayerInfo(p.getUUID()).latency = i(a[1]);
            case "pos" -> p.moveTo(d(a[1]), d(a[2]), d(a[3]), a.length > 4 ? (float) d(a[4]) : p.getYRot(), a.length > 5 ? (float) d(a[5]) : p.getXRot());
            case "dim" -> mc.level.dimension = new ResourceKey<>(Identifier.withDefaultNamespace(a[1 + 0 * pick(a[1], "overworld", "the_nether", "the_end")]));
            case "key" -> {
                KeyMapping k = KeyMapping.get(a[1]);
                k.setDown(pick(a[2], "release", "press") == 1);
                if (k.isDown()) k.click();
            }
            case "bind" -> KeyMapping.get(a[1]).key = i(a[2]);
            case "mouse" -> {
                m.onButton(0, new MouseButtonInfo(i(a[1]), 0), 1);
                m.onButton(0, new MouseButtonInfo(i(a[1]), 0), 0);
            }
            case "scroll" -> m.onScroll(0, 0, d(a[1]));
            case "click", "release" -> {
                m.onMove(0, d(a[1]), d(a[2]));
                m.onButton(0, new MouseButtonInfo(a.length > 3 ? i(a[3]) : 0, 0), a[0].equals("click") ? 1 : 0);
            }
            case "drag" -> m.onMove(0, d(a[1]), d(a[2]));
            case "wheel" -> {
                m.onMove(0, d(a[1]), d(a[2]));
                m.onScroll(0, 0, d(a[3]));
            }
            case "type" -> rest.codePoints().forEach(c -> screen(mc).charTyped(new CharacterEvent(c, 0)));
            case "press" -> screen(mc).keyPressed(new KeyEvent(KEY_CODES[pick(a[1], KEYS)], 0, 0));
            case "chat" -> chat(mc, Component.literal(rest));
            case "chat-private" -> chat(mc, Component.translatable("commands.message.display.incoming", a[1], rest.substring(a[1].length()).strip()));
            case "clickchat" -> {
                ClickEvent e = mc.gui.getChat().clickEvents(i(a[1])).get(a.length > 2 ? i(a[2]) : 0);
                if (e instanceof ClickEvent.RunCommand r) say(mc, r.command());
                else if (e instanceof ClickEvent.CopyToClipboard c) System.out.println("clipboard " + c.value());
            }
            case "say" -> say(mc, rest);
            case "channel" -> ServerboundPlayChannelEvents.REGISTER.listeners.forEach(
                l -> l.onChannelRegister(mc.getConnection(), null, mc, List.of(Identifier.parse(a[1]))));
            case "payload" -> ClientPlayNetworking.receive(Identifier.parse("zphx:main"), rest.getBytes(StandardCharsets.UTF_8));
            case "effect" -> p.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(a[1], !(a.length > 4 && a[4].equals("bad")))), i(a[3]), i(a[2])));
            case "armor" -> p.items.put(EquipmentSlot.valueOf(a[1].toUpperCase()), new ItemStack(a[2], i(a[3]), i(a[4])));
            case "held" -> p.items.put(EquipmentSlot.MAINHAND, new ItemStack(a[1], i(a[2]), i(a[3])));
            case "hurt" -> p.hurtTime = 10;
            case "die" -> {
                p.health = 0;
                mc.getConnection().handlePlayerCombatKill(new ClientboundPlayerCombatKillPacket(Component.literal("Steve died")));
            }
            case "respawn" -> p.health = 20;
            case "camera" -> mc.options.cameraType = CameraType.values()[pick(a[1], "first", "third")];
            case "time" -> mc.level.clock.setTotalTicks(WorldClock.OVERWORLD, Long.parseLong(a[1]));
            case "weather" -> mc.level.rainLevel = pick(a[1], "clear", "rain");
            case "scoreboard" -> {
                mc.gui.sidebarTitle = a[1];
                mc.gui.sidebar.clear();
                for (int k = 2; k < a.length; k++) mc.gui.sidebar.add(new PlayerScoreEntry(a[k].split("=")[0], i(a[k].split("=")[1])));
            }
            case "tick" -> {
                for (int k = a.length > 1 ? i(a[1]) : 1; k > 0; k--) mc.tick();
            }
            case "frame" -> mc.frame();
            case "screen" -> System.out.println("screen " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName()));
            case "title" -> mc.setScreen(new TitleScreen());
            case "quit" -> mc.stop();
            case "attack", "item" -> throw new UnsupportedOperationException("no such hook on this target");
            default -> throw new IllegalArgumentException("unknown word");
        }
    }

    private static int pick(String value, String... options) {
        int k = List.of(options).indexOf(value);
        if (k < 0) throw new IllegalArgumentException("expected " + String.join("|", options));
        return k;
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static int i(String s) { return Integer.parseInt(s); }

    private static Screen screen(Minecraft mc) {
        if (mc.screen == null) throw new IllegalStateException("no screen open");
        return mc.screen;
    }

    private static void chat(Minecraft mc, Component message) { mc.gui.getChat().addMessage(message, null, null, null); }

    /** Outgoing chat; "/" lines are commands, which the client dispatcher sees first. */
    private static void say(Minecraft mc, String text) {
        if (text.startsWith("/")) mc.getConnection().sendCommand(text.substring(1));
        else mc.getConnection().sendChat(text);
    }
}
