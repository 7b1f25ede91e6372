/*
 * Answers the core's Platform queries from the class_1600 instance, fetched anew on each call
 * rather than stored. Queries that need a player return 0, null, -1, an empty list or the
 * overworld when none is present, and commands then do nothing. Key bindings resolve through one
 * GameKey switch. Outgoing JSON uses the zphx:main channel that the entrypoint also receives on.
 */
package dev.fentera.mc;

import dev.fentera.core.platform.EffectInfo;
import dev.fentera.core.platform.GameKey;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.VanillaScreen;
import dev.fentera.core.ui.CoreScreen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.legacyfabric.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.legacyfabric.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1653;
import net.minecraft.class_1664;
import net.minecraft.class_1845;
import net.minecraft.class_1895;
import net.minecraft.class_1967;
import net.minecraft.class_2346;
import net.minecraft.class_327;
import net.minecraft.class_347;
import net.minecraft.class_376;
import net.minecraft.class_383;
import net.minecraft.class_388;
import net.minecraft.class_391;
import net.minecraft.class_860;
import net.minecraft.class_861;

/** Reads live game state and issues game commands via the 1.8.9 API. Player/world/server calls are guarded by
 *  {@link #inWorld()}. */
public final class LegacyPlatform implements Platform {
    private static class_1600 mc() {
        return class_1600.method_2965();
    }

    @Override
    public String minecraftVersion() {
        return "1.8.9";
    }

    /** Module ids that are not available on this version. */
    private static final Set<String> UNSUPPORTED = new HashSet<>(Arrays.asList(
            "voicehud"));

    @Override
    public boolean supports(String moduleId) {
        // Only "voicehud" is rejected; any other id, including unknown ones, is reported as
        // supported.
        return !UNSUPPORTED.contains(moduleId);
    }

    @Override
    public File gameDir() {
        return FabricLoader.getInstance().getGameDir().toFile();
    }

    @Override
    public File configDir() {
        return FabricLoader.getInstance().getConfigDir().resolve("zphx").toFile();
    }

    @Override
    public boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    @Override
    public boolean inWorld() {
        // Requires both field_10310 and field_3803; either one alone counts as not in a world.
        return mc().field_10310 != null && mc().field_3803 != null;
    }

    @Override
    public int fps() {
        return class_1600.method_9393();
    }

    @Override
    public double x() {
        return inWorld() ? mc().field_10310.field_3252 : 0;
    }

    @Override
    public double y() {
        return inWorld() ? mc().field_10310.field_3253 : 0;
    }

    @Override
    public double z() {
        return inWorld() ? mc().field_10310.field_3254 : 0;
    }

    @Override
    public float yaw() {
        return inWorld() ? mc().field_10310.field_3258 : 0f;
    }

    @Override
    public float pitch() {
        return inWorld() ? mc().field_10310.field_3193 : 0f;
    }

    @Override
    public double eyeY() {
        // Adds method_2544 to field_3253, the same value y() returns.
        return inWorld() ? mc().field_10310.field_3253 + mc().field_10310.method_2544() : 0;
    }

    /** The last effective FOV, updated from outside this class. */
    public static volatile double lastFov = 70.0;

    /** Whether the vanilla crosshair is currently shown, updated from outside this class. */
    public static boolean vanillaCrosshair;

    @Override
    public double fov() {
        return lastFov;
    }

    @Override
    public String worldKey() {
        if (!inWorld()) return null;
        // A non-null method_2909 wins and gives an "sp:" key from its method_2028. Otherwise the
        // key is "mp:" plus field_1687, or "mp:unknown" when method_6625 is null.
        if (mc().method_2909() != null) return "sp:" + mc().method_2909().method_2028();
        return mc().method_6625() != null ? "mp:" + mc().method_6625().field_1687 : "mp:unknown";
    }

    @Override
    public String dimension() {
        if (!inWorld()) return "minecraft:overworld";
        int p = mc().field_10310.field_5323;
        // Only field_5323 values -1 and 1 map to the nether and the end; every other value falls
        // back to the overworld.
        return p == -1 ? "minecraft:the_nether" : p == 1 ? "minecraft:the_end" : "minecraft:overworld";
    }

    @Override
    public void sendChat(String message) {
        if (mc().field_10310 != null) mc().field_10310.method_9720(message);
    }

    /** Conflict groups as human-readable lines ("key: Forward, Back"). */
    @Override
    public List<String> keyConflicts() {
        List<String> out = new ArrayList<>();
        class_327[] keys = mc().field_3823.field_945;
        Set<class_327> seen = new HashSet<>();
        // Each binding i with a nonzero code collects the later bindings that share its code;
        // collected ones go into seen so they don't start their own group. E.g. three mod bindings
        // A, B and C on one code yield a single line "<key>: A, B, C" at i=A, and B and C are
        // skipped afterwards.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].method_6623() == 0 || seen.contains(keys[i])) continue;
            List<String> names = new ArrayList<>();
            for (int j = i + 1; j < keys.length; j++) {
                if (keys[j].method_6623() != keys[i].method_6623()) continue;
                // two vanilla defaults sharing a key are not reported; mod keys and rebinds still are
                if (vanillaDefault(keys[i]) && vanillaDefault(keys[j])) continue;
                seen.add(keys[j]);
                names.add(class_1664.method_5934(keys[j].method_6621()));
            }
            if (!names.isEmpty()) {
                // i's own name is put in front only once at least one partner has been found, so a
                // binding without partners produces no line.
                names.add(0, class_1664.method_5934(keys[i].method_6621()));
                StringBuilder sb = new StringBuilder();
                for (String s : names) sb.append(sb.length() == 0 ? "" : ", ").append(s);
                out.add(class_347.method_877(keys[i].method_6623()) + ": " + sb);
            }
        }
        return out;
    }

    /** True when the binding still sits at its default code AND follows the vanilla naming convention
     *  (key.&lt;word&gt;). A binding with a custom code is a real rebind and still reported. */
    private static boolean vanillaDefault(class_327 k) {
        // E.g. "key.forward" matches the pattern but "key.zphx.menu" does not, because the
        // character class admits no second dot; the code check compares method_6623 with
        // method_6622.
        return k.method_6621().matches("key\\.[A-Za-z]+") && k.method_6623() == k.method_6622();
    }

    @Override
    public void sendCommand(String command) {
        // Same path as sendChat with a "/" prefix added, so command is passed without its slash.
        if (mc().field_10310 != null) mc().field_10310.method_9720("/" + command);
    }

    @Override
    public void sendToServer(String json) {
        // Skipped when method_2960 is null. The JSON goes out as raw UTF-8 bytes with no length
        // prefix.
        if (mc().method_2960() == null) return;
        class_1967 buf = PacketByteBufs.create();
        buf.writeBytes(json.getBytes(StandardCharsets.UTF_8));
        ClientPlayNetworking.send("zphx:main", buf);
    }

    @Override
    public void playPing() {
        mc().method_6630().method_7121(class_1895.method_7052(new class_1653("note.pling"), 1.6f));
    }

    @Override
    public String playerName() {
        return mc().field_10310 == null ? null : mc().field_10310.method_8429().getName();
    }

    @Override
    public boolean playerDead() {
        // Dead means method_6122 is at or below 0; with no player this returns false.
        return mc().field_10310 != null && mc().field_10310.method_6122() <= 0;
    }

    @Override
    public int[] heldDurability() {
        if (!inWorld()) return null;
        class_1071 s = mc().field_10310.method_3179();
        // Returns {method_3441 - method_3439, method_3441}; e.g. 250 and 40 give {210, 250}.
        // Unlike armorDurability, a stack whose method_3436 is false yields null here.
        return s != null && s.method_3436() ? new int[]{s.method_3441() - s.method_3439(), s.method_3441()} : null;
    }

    @Override
    public String itemName(int slot) {
        if (!inWorld()) return null;
        // A negative slot selects the stack from method_3179; any other slot indexes field_3965
        // and must be in range.
        class_1071 s = slot < 0 ? mc().field_10310.method_3179() : mc().field_10310.field_3999.field_3965[slot];
        return s == null ? null : s.method_4623();
    }

    @Override
    public int ping() {
        class_1845 handler = mc().method_2960();
        // Returns -1 when there is no handler or player, when method_2908 is true, or when
        // method_9655 finds no entry for the player's method_6099.
        if (handler != null && mc().field_10310 != null && !mc().method_2908()) {
            class_2346 entry = handler.method_9655(mc().field_10310.method_6099());
            return entry == null ? -1 : entry.method_9683();
        }
        return -1;
    }

    @Override
    public String serverAddress() {
        return !mc().method_2908() && mc().method_6625() != null ? mc().method_6625().field_1687 : null;
    }

    @Override
    public boolean isKeyDown(GameKey key) {
        return binding(key).method_6619();
    }

    @Override
    public boolean consumePress(GameKey key) {
        return binding(key).method_841();
    }

    @Override
    public void setKeyDown(GameKey key, boolean down) {
        class_327.method_839(binding(key).method_6623(), down);
    }

    private static class_327 binding(GameKey key) {
        class_347 o = mc().field_3823;
        return switch (key) {
            case FORWARD -> o.field_993;
            case BACK -> o.field_995;
            case LEFT -> o.field_994;
            case RIGHT -> o.field_934;
            case JUMP -> o.field_935;
            case SNEAK -> o.field_939;
            case SPRINT -> o.field_7657;
            case ATTACK -> o.field_940;
            // Any GameKey not listed above falls back to field_941.
            default -> o.field_941;
        };
    }

    @Override
    public List<EffectInfo> effects() {
        List<EffectInfo> out = new ArrayList<>();
        if (!inWorld()) return out;
        for (class_861 e : mc().field_10310.method_6120()) {
            // Ids whose field_3164 slot is null are skipped instead of producing an entry.
            class_860 eff = class_860.field_3164[e.method_2450()];
            if (eff == null) continue;
            out.add(new EffectInfo(
                    class_1664.method_5934(eff.method_2433()), e.method_2455(), e.method_2453(), false, !eff.method_2445()));
        }
        return out;
    }

    @Override
    public int hurtTime() {
        return inWorld() ? mc().field_10310.field_6773 : 0;
    }

    @Override
    public boolean crosshairVisible() {
        return inWorld() && vanillaCrosshair;
    }

    /** Remaining and maximum durability of the worn armor piece in the given slot; items without durability count as full. */
    @Override
    public int[] armorDurability(int slot) {
        if (!inWorld()) return null;
        class_1071 s = mc().field_10310.field_3999.field_3965[slot];
        if (s == null) return null;
        if (!s.method_3436()) return new int[]{1, 1};
        return new int[]{s.method_3441() - s.method_3439(), s.method_3441()};
    }

    @Override
    public void setSprinting(boolean sprint) {
        if (mc().field_10310 != null) mc().field_10310.method_2529(sprint);
    }

    @Override
    public void openScreen(CoreScreen screen) {
        // Each call wraps the screen in a new CoreScreenWrapper; closeScreen passes null to the
        // same method_2928.
        mc().method_2928(new CoreScreenWrapper(screen));
    }

    @Override
    public void closeScreen() {
        mc().method_2928(null);
    }

    @Override
    public void openVanilla(VanillaScreen screen) {
        // The current screen is passed as the parent of each vanilla screen. QUIT calls
        // method_2949 instead, and any other value does nothing.
        class_388 parent = mc().field_3816;
        switch (screen) {
            case SINGLEPLAYER -> mc().method_2928(new class_391(parent));
            case MULTIPLAYER -> mc().method_2928(new class_376(parent));
            case OPTIONS -> mc().method_2928(new class_383(parent, mc().field_3823));
            case QUIT -> mc().method_2949();
            default -> {}
        }
    }

}
