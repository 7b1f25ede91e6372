/*
 * Implements Renderer over one frame's GuiGraphicsExtractor: its fills, the client's font, its
 * pose stack and its scissor stack, all in GUI-scaled coordinates.
 */
package dev.fentera.mc;

import dev.fentera.core.platform.Renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/// Renderer backed by the vanilla GUI graphics of one frame.
public final class GuiRenderer implements Renderer {
    /**
     * Texture in the "zphx" namespace, drawn by logo.
     */
    private static final Identifier LOGO = Identifier.fromNamespaceAndPath("zphx", "textures/gui/logo.png");
    /**
     * Indexed by armorItem's slot argument: 0 is feet through 3 for head, so slot must lie in 0..3
     * or the array access throws.
     */
    private static final EquipmentSlot[] ARMOR = {
        EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD
    };

    private final GuiGraphicsExtractor g;
    /**
     * Read from the client once, when the renderer is created, so text and textWidth always use
     * the same font.
     */
    private final Font font = Minecraft.getInstance().font;

    public GuiRenderer(GuiGraphicsExtractor g) {
        this.g = g;
    }

    @Override
    public int screenWidth() { return g.guiWidth(); }

    @Override
    public int screenHeight() { return g.guiHeight(); }

    @Override
    public void rect(int x1, int y1, int x2, int y2, int argb) { g.fill(x1, y1, x2, y2, argb); }

    @Override
    public void gradient(int x1, int y1, int x2, int y2, int c1, int c2) { g.fillGradient(x1, y1, x2, y2, c1, c2); }

    @Override
    public void text(String s, int x, int y, int argb, boolean shadow) { g.drawString(font, s, x, y, argb, shadow); }

    @Override
    public int textWidth(String s) { return font.width(s); }

    @Override
    public int fontHeight() { return font.lineHeight; }

    @Override
    public boolean logo(int x, int y, int w, int h) {
        // Passes w and h both as the drawn size and as the texture size, starting at u, v 0.
        g.blit(LOGO, x, y, 0f, 0f, w, h, w, h);
        // Reports success without checking that the texture exists.
        return true;
    }

    /**
     * Each push must be matched by a pop on the same pose stack, as HudModule.draw does.
     */
    @Override
    public void push() { g.pose().pushMatrix(); }

    @Override
    public void pop() { g.pose().popMatrix(); }

    @Override
    public void translate(float x, float y) { g.pose().translate(x, y); }

    @Override
    public void scale(float s) { g.pose().scale(s, s); }

    /**
     * Each scissor goes on the graphics' stack and needs a matching endScissor.
     */
    @Override
    public void scissor(int x1, int y1, int x2, int y2) { g.enableScissor(x1, y1, x2, y2); }

    @Override
    public void endScissor() { g.disableScissor(); }

    @Override
    public void armorItem(int slot, int x, int y) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player, as outside a world, no armour is drawn.
        if (mc.player == null) return;
        ItemStack s = mc.player.getItemBySlot(ARMOR[slot]);
        // An empty slot draws nothing.
        if (!s.isEmpty()) g.renderItem(s, x, y);
    }
}
