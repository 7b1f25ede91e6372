// Stand-in for Minecraft's KeyMapping (not served); mouse buttons are bound as MOUSE + button.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final int MOUSE = 1000;
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private final int defaultKey;
    public int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        defaultKey = this.key = key;
        ALL.put(name, this);
    }

    public static KeyMapping get(String name) {
        if (!ALL.containsKey(name)) throw new IllegalArgumentException("no key mapping " + name);
        return ALL.get(name);
    }

    public static KeyMapping byKey(int key) { return ALL.values().stream().filter(k -> k.key == key).findFirst().orElse(null); }

    /** Lets go of every mapping and drops its queued presses, as when a screen opens. */
    public static void releaseAll() {
        for (KeyMapping k : ALL.values()) {
            k.down = false;
            k.clickCount = 0;
        }
    }

    public String getName() { return name; }

    public void click() { clickCount++; }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }

    public boolean isDown() { return down; }

    public void setDown(boolean down) { this.down = down; }

    public boolean same(KeyMapping other) { return key == other.key; }

    public boolean isDefault() { return key == defaultKey; }

    public boolean isUnbound() { return key == -1; }

    public Component getTranslatedKeyMessage() {
        return Component.literal(switch (key) {
            case 32 -> "Space";
            case 340 -> "Left Shift";
            case 341 -> "Left Control";
            case 344 -> "Right Shift";
            // Only space, the shift and control keys, mouse buttons and codes 48 to 90 get names
            // here (65 gives "A"); any other key prints as "Key" and its code, unlike Minecraft,
            // which names every key from its input tables.
            default -> key >= MOUSE ? "Button " + (key - MOUSE + 1) : key < 91 && key > 47 ? "" + (char) key : "Key " + key;
        });
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
