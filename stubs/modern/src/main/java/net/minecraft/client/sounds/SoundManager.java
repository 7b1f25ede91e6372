// Stand-in for Minecraft's SoundManager (not served): prints each sound played.
package net.minecraft.client.sounds;

public class SoundManager {
    public void play(net.minecraft.client.resources.sounds.SimpleSoundInstance s) {
        System.out.println("sound " + s.sound().location() + " pitch " + s.pitch());
    }
}
