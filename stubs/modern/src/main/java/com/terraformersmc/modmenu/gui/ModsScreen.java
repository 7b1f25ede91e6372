// Stand-in for Mod Menu's ModsScreen (not served): a screen titled "Mods"; Escape goes back to its parent.
package com.terraformersmc.modmenu.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    public ModsScreen(Screen parent) { super(Component.literal("Mods"), parent); }
}
