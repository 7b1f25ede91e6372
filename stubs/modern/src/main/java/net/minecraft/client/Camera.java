// Stand-in for Minecraft's Camera (not served): the field of view of the options.
package net.minecraft.client;

public class Camera {
    public float calculateFov(float partialTick) { return Minecraft.getInstance().options.fov; }
}
