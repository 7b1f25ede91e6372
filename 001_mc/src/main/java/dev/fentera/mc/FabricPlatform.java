/*
 * Answers the portable core's questions about the running game, and carries out its requests, by
 * reading the Minecraft client singleton on every call. Nothing is cached except the externally
 * set field of view. Most world queries first check inWorld and fall back to 0, null or an empty
 * list when no player or level exists. Outgoing chat, commands and payloads are dropped silently
 * without a connection. Screens are swapped through Compat, with core screens wrapped in
 * CoreScreenWrapper. GameKey values resolve to the client's own key mappings, so modules can read,
 * consume or force movement and action keys.
 */
package dev.fentera.mc;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.EffectInfo;
import dev.fentera.core.platform.GameKey;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.VanillaScreen;
import dev.fentera.core.ui.CoreScreen;
import dev.fentera.mc.compat.Compat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.SharedConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/// Minecraft-backed [Platform]: the seam between portable modules and the game.
public final class FabricPlatform implements Platform {

    /**
     * Fetched on each call, so results follow the current player, level and connection rather than
     * those present when this object was built.
     */
    private static Minecraft mc() {
        return Minecraft.getInstance();
    }

    @Override
    public String minecraftVersion() {
        return SharedConstants.getCurrentVersion().name();
    }

    @Override
    public boolean supports(String moduleId) {
        return Compat.supports(moduleId);
    }

    @Override
    public File gameDir() {
        return mc().gameDirectory;
    }

    @Override
    public File configDir() {
        // Resolves to a zphx subfolder of the loader's config directory; the folder is not created
        // here.
        return FabricLoader.getInstance().getConfigDir().resolve("zphx").toFile();
    }

    @Override
    public boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    @Override
    public boolean inWorld() {
        return mc().player != null && mc().level != null;
    }

    @Override
    public int fps() { return mc().getFps(); }

    @Override
    public double x() { return inWorld() ? mc().player.getX() : 0; }

    @Override
    public double y() { return inWorld() ? mc().player.getY() : 0; }

    @Override
    public double z() { return inWorld() ? mc().player.getZ() : 0; }

    @Override
    public float yaw() { return inWorld() ? mc().player.getYRot() : 0; }

    @Override
    public float pitch() { return inWorld() ? mc().player.getXRot() : 0; }

    @Override
    public double eyeY() { return inWorld() ? mc().player.getEyeY() : 0; }

    /// Most recent field of view, set from outside this class; 70 until then.
    public static volatile double lastFov = 70;

    /**
     * The field is volatile, so a value written on another thread is seen here without locking.
     */
    @Override
    public double fov() { return lastFov; }

    @Override
    public String worldKey() {
        // Keys differ by origin: a local world named Test gives "sp:Test", and a server entry
        // gives "mp:" plus its address. A world with neither a local server nor a server entry
        // yields "mp:unknown".
        if (!inWorld()) return null;
        if (mc().getSingleplayerServer() != null) {
            return "sp:" + mc().getSingleplayerServer().getWorldData().getLevelName();
        }
        return mc().getCurrentServer() != null ? "mp:" + mc().getCurrentServer().ip : "mp:unknown";
    }

    @Override
    public String dimension() {
        return inWorld() ? mc().level.dimension().identifier().toString() : "minecraft:overworld";
    }

    @Override
    public void sendChat(String message) {
        if (mc().getConnection() != null) mc().getConnection().sendChat(message);
    }

    @Override
    public void playPing() {
        mc().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_PLING, 1.6f));
    }

    @Override
    public String playerName() {
        return mc().player == null ? null : mc().player.getName().getString();
    }

    @Override
    public boolean playerDead() {
        return mc().player != null && mc().player.isDeadOrDying();
    }

    @Override
    public int[] heldDurability() {
        if (!inWorld()) return null;
        ItemStack s = mc().player.getMainHandItem();
        // Returns {remaining, max}: a tool with 250 max durability and 40 damage gives {210, 250}.
        // Empty hands and undamageable items give null.
        return (s.isEmpty() || !s.isDamageableItem()) ? null
            : new int[] { s.getMaxDamage() - s.getDamageValue(), s.getMaxDamage() };
    }

    /// Armor slots in portable index order (0 boots … 3 helmet).
    private static final EquipmentSlot[] ARMOR = {
        EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD
    };

    @Override
    public String itemName(int slot) {
        if (!inWorld()) return null;
        // A negative slot means the main hand; 0 to 3 index ARMOR from boots to helmet.
        ItemStack s = slot < 0 ? mc().player.getMainHandItem()
            : mc().player.getItemBySlot(ARMOR[slot]);
        return s.isEmpty() ? null : s.getHoverName().getString();
    }

    @Override
    public List<String> keyConflicts() {
        // Builds one line per key that unintended mappings share: the key's display name, a colon,
        // then the first mapping's name followed by each later mapping bound to the same key.
        List<String> out = new ArrayList<>();
        KeyMapping[] keys = mc().options.keyMappings;
        // Mappings already listed as partners are recorded here, so they do not start a second,
        // overlapping line when the outer loop reaches them.
        Set<KeyMapping> seen = new HashSet<>();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].isUnbound() || seen.contains(keys[i])) continue;
            List<String> names = new ArrayList<>();
            // Only later indices are scanned, so each unordered pair is compared once; same()
            // tests whether both mappings are bound to one key.
            for (int j = i + 1; j < keys.length; j++) {
                if (keys[j].isUnbound() || !keys[i].same(keys[j])) continue;
                if (sharedOnPurpose(keys[i], keys[j])) continue;
                seen.add(keys[j]);
                names.add(Component.translatable(keys[j].getName()).getString());
            }
            if (names.isEmpty()) continue;
            // The outer mapping's name is prepended only after a partner is found, so a binding
            // with no partner produces no line.
            names.add(0, Component.translatable(keys[i].getName()).getString());
            out.add(keys[i].getTranslatedKeyMessage().getString() + ": " + String.join(", ", names));
        }
        return out;
    }

    /// Pairs sharing a key that are not reported as conflicts: debug keys,
    /// toolbar activators, two plain `key.*` mappings both at their defaults,
    /// and hotbar keys paired with a toolbar mapping.
    private static boolean sharedOnPurpose(KeyMapping a, KeyMapping b) {
        String x = a.getName(), y = b.getName();
        if (x.startsWith("key.debug") || y.startsWith("key.debug")) return true;
        if (x.endsWith("ToolbarActivator") || y.endsWith("ToolbarActivator")) return true;
        // The pattern allows exactly one segment after "key.", so key.jump qualifies but
        // key.zphx.menu does not. Such pairs are excused only while both keep their default
        // binding.
        if (x.matches("key\\.[A-Za-z]+") && y.matches("key\\.[A-Za-z]+")
            && a.isDefault() && b.isDefault()) {
            return true;
        }
        // Any hotbar mapping paired with any name containing "toolbar" is excused, in either
        // order.
        return (x.startsWith("key.hotbar") || y.startsWith("key.hotbar"))
            && (x.contains("toolbar") || y.contains("toolbar"));
    }

    @Override
    public void sendCommand(String command) {
        if (mc().getConnection() != null) mc().getConnection().sendCommand(command);
    }

    @Override
    public void sendToServer(String json) {
        // Sends only while connected; the JSON string is wrapped in the zphx payload, which the
        // entrypoint registers for both directions.
        if (mc().getConnection() != null) ClientPlayNetworking.send(new ZphxPayload(json));
    }

    @Override
    public int ping() {
        ClientPacketListener conn = mc().getConnection();
        // Returns -1 when latency has no meaning: no connection, no player, the integrated server,
        // or the player missing from the player info list.
        if (conn == null || mc().player == null || mc().isLocalServer()) return -1;
        PlayerInfo info = conn.getPlayerInfo(mc().player.getUUID());
        return info == null ? -1 : info.getLatency();
    }

    @Override
    public String serverAddress() {
        // No address in singleplayer.
        if (mc().isLocalServer() || mc().getCurrentServer() == null) return null;
        return mc().getCurrentServer().ip;
    }

    @Override
    public boolean isKeyDown(GameKey key) {
        // All three key methods go through mapping, so they read and change the client's own
        // KeyMapping objects for that action.
        return mapping(key).isDown();
    }

    @Override
    public boolean consumePress(GameKey key) {
        return mapping(key).consumeClick();
    }

    @Override
    public void setKeyDown(GameKey key, boolean down) {
        mapping(key).setDown(down);
    }

    private static KeyMapping mapping(GameKey key) {
        Options o = mc().options;
        // The switch covers the GameKey constants with no default, so a new constant without a
        // case here fails to compile.
        return switch (key) {
            case FORWARD -> o.keyUp;
            case BACK -> o.keyDown;
            case LEFT -> o.keyLeft;
            case RIGHT -> o.keyRight;
            case JUMP -> o.keyJump;
            case SNEAK -> o.keyShift;
            case SPRINT -> o.keySprint;
            case ATTACK -> o.keyAttack;
            case USE -> o.keyUse;
        };
    }

    @Override
    public List<EffectInfo> effects() {
        List<EffectInfo> out = new ArrayList<>();
        if (!inWorld()) return out;
        for (MobEffectInstance e : mc().player.getActiveEffects()) {
            // The effect holder is unwrapped to read the display name and the beneficial flag;
            // amplifier and duration come from the instance.
            MobEffect effect = e.getEffect().value();
            out.add(new EffectInfo(
                effect.getDisplayName().getString(),
                e.getAmplifier(),
                e.getDuration(),
                e.isInfiniteDuration(),
                effect.isBeneficial()));
        }
        return out;
    }

    @Override
    public int hurtTime() {
        return inWorld() ? mc().player.hurtTime : 0;
    }

    @Override
    public boolean crosshairVisible() {
        // True only with a first-person camera; third-person views report false even in a world.
        return inWorld() && mc().options.getCameraType().isFirstPerson();
    }

    @Override
    public int[] armorDurability(int slot) {
        if (!inWorld()) return null;
        ItemStack s = mc().player.getItemBySlot(ARMOR[slot]);
        // Unlike heldDurability, only an empty slot gives null here; undamageable pieces return
        // {1, 1}.
        if (s.isEmpty()) return null;
        // Undamageable pieces report as full.
        return s.isDamageableItem()
            ? new int[] { s.getMaxDamage() - s.getDamageValue(), s.getMaxDamage() }
            : new int[] { 1, 1 };
    }

    @Override
    public void setSprinting(boolean sprint) {
        if (mc().player != null) mc().player.setSprinting(sprint);
    }

    @Override
    public void openScreen(CoreScreen screen) {
        // Each call builds a new wrapper around the given core screen; closeScreen passes null to
        // leave any open screen.
        Compat.setScreen(new CoreScreenWrapper(screen));
    }

    @Override
    public void closeScreen() {
        Compat.setScreen(null);
    }

    @Override
    public void openVanilla(VanillaScreen screen) {
        // The screen open now is given to each vanilla screen as its parent.
        Screen current = Compat.screen();
        switch (screen) {
            case SINGLEPLAYER -> Compat.setScreen(new SelectWorldScreen(current));
            case MULTIPLAYER -> Compat.setScreen(new JoinMultiplayerScreen(current));
            case OPTIONS -> Compat.setScreen(Compat.optionsScreen(current));
            case QUIT -> mc().stop();
            case MOD_LIST -> {
                // Mod Menu is an optional dependency: resolve it reflectively so
                // the jar loads without it installed.
                try {
                    Class<?> c = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
                    Compat.setScreen((Screen) c.getConstructor(Screen.class).newInstance(current));
                } catch (ReflectiveOperationException | LinkageError e) {
                    // LinkageError is caught as well, since a class that is present but
                    // incompatible can fail while linking. Either failure is only logged, and the
                    // current screen stays open.
                    Zphx.log("Couldn't open Mod Menu: " + e);
                }
            }
        }
    }
}
