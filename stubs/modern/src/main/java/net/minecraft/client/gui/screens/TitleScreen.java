// Stand-in for Minecraft's TitleScreen (not served).
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
    public TitleScreen() { super(net.minecraft.network.chat.Component.literal("Title Screen")); }
}
