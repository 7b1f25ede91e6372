// Stand-in for Minecraft's Screen (not served): title, size, input handlers; closing goes back to the parent.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    private final Screen parent;
    protected Minecraft minecraft;
    public int width, height;

    protected Screen(Component title) { this(title, null); }

    protected Screen(Component title, Screen parent) {
        this.title = title;
        this.parent = parent;
    }

    public Component getTitle() { return title; }

    public final void init(Minecraft mc, int width, int height) {
        minecraft = mc;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() { }

    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float dt) {
        String s = title.getString();
        // The base screen here draws its title centred at y 20, whereas Minecraft's base Screen
        // draws no title and leaves that to subclasses.
        g.drawString(minecraft.font, s, (width - minecraft.font.width(s)) / 2, 20, -1, true);
    }

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float dt) { g.blurBeforeThisStratum(); }

    public boolean mouseClicked(MouseButtonEvent event, boolean isDouble) { return false; }

    public boolean mouseReleased(MouseButtonEvent event) { return false; }

    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) { return false; }

    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) { return false; }

    public boolean charTyped(CharacterEvent event) { return false; }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() != 256 || !shouldCloseOnEsc()) return false;
        onClose();
        return true;
    }

    public boolean shouldCloseOnEsc() { return true; }

    public boolean isPauseScreen() { return true; }

    public void removed() { }

    /**
     * Closing returns to the parent here; Minecraft's base Screen.onClose sets no screen, and only
     * subclasses go back to a parent.
     */
    public void onClose() { minecraft.setScreen(parent); }
}
