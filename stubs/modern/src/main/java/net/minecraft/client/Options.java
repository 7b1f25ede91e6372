// Stand-in for Minecraft's Options (not served): the vanilla key mappings and the settings read.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class Options {
    private static final KeyMapping.Category GAME = new KeyMapping.Category(Identifier.withDefaultNamespace("gameplay"));
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, GAME), keyLeft = new KeyMapping("key.left", 65, GAME),
        keyDown = new KeyMapping("key.back", 83, GAME), keyRight = new KeyMapping("key.right", 68, GAME),
        keyJump = new KeyMapping("key.jump", 32, GAME), keyShift = new KeyMapping("key.sneak", 340, GAME),
        keySprint = new KeyMapping("key.sprint", 341, GAME), keyAttack = new KeyMapping("key.attack", KeyMapping.MOUSE, GAME),
        keyUse = new KeyMapping("key.use", KeyMapping.MOUSE + 1, GAME);
    public KeyMapping[] keyMappings = {keyAttack, keyUse, keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint};
    public boolean smoothCamera;
    /**
     * These settings are plain fields here, whereas Minecraft keeps them in OptionInstance objects
     * read through get().
     */
    public int fov = 70;
    public float gamma = 0.5f;
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }
}
