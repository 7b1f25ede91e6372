// Stand-in for Minecraft's LevelRenderer (not served): prints the outline of the block looked at.
package net.minecraft.client.renderer;

public class LevelRenderer {
    public void submitHitOutline(int color, float width) { System.out.println(String.format("outline #%08X %s", color, width)); }
}
