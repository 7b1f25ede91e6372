package dev.fentera.core.platform;

import dev.fentera.core.ui.CoreScreen;

import java.io.File;
import java.util.List;

/** What the core asks of the game it runs in; each target implements it. */
public interface Platform {
    String minecraftVersion();
    boolean supports(String moduleId);
    File gameDir();
    File configDir();
    boolean isModLoaded(String id);
    boolean inWorld();
    int fps();
    double x();
    double y();
    double z();
    float yaw();
    float pitch();
    double eyeY();
    double fov();
    String worldKey();
    String dimension();
    void sendChat(String message);
    void playPing();
    String playerName();
    boolean playerDead();
    /** {remaining, max} of the held item, or null. */
    int[] heldDurability();
    /** Name of the armor piece in slot 0 (boots) to 3 (helmet), or of the held item for a negative slot. */
    String itemName(int slot);
    List<String> keyConflicts();
    void sendCommand(String command);
    void sendToServer(String json);
    int ping();
    String serverAddress();
    boolean isKeyDown(GameKey key);
    boolean consumePress(GameKey key);
    void setKeyDown(GameKey key, boolean down);
    List<EffectInfo> effects();
    int hurtTime();
    boolean crosshairVisible();
    int[] armorDurability(int slot);
    void setSprinting(boolean sprint);
    void openScreen(CoreScreen screen);
    void closeScreen();
    void openVanilla(VanillaScreen screen);
}
