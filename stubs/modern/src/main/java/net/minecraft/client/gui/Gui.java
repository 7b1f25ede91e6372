// Stand-in for Minecraft's Gui (not served): crosshair, scoreboard sidebar, then the added HUD elements.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.resources.Identifier;
import net.minecraft.world.scores.PlayerScoreEntry;

public class Gui {
    private static final NumberFormat STYLED = v -> Component.literal(Integer.toString(v)).withStyle(ChatFormatting.RED);
    private final Minecraft mc;
    private final ChatComponent chat = new ChatComponent();
    public String sidebarTitle;
    public final List<PlayerScoreEntry> sidebar = new ArrayList<>();

    public Gui(Minecraft mc) { this.mc = mc; }

    public ChatComponent getChat() { return chat; }

    public void extractRenderState(GuiGraphicsExtractor g, DeltaTracker delta) {
        HudElementRegistry.element(VanillaHudElements.CROSSHAIR, this::extractCrosshair).extractRenderState(g, delta);
        extractScoreboardSidebar(g, delta);
        for (HudElement e : HudElementRegistry.LAST) e.extractRenderState(g, delta);
    }

    private void extractCrosshair(GuiGraphicsExtractor g, DeltaTracker delta) {
        // Only the camera type is checked here; Minecraft also hides the crosshair behind the
        // debug overlay and for spectators, and draws the attack indicator.
        if (!mc.options.getCameraType().isFirstPerson()) return;
        g.blit(Identifier.withDefaultNamespace("hud/crosshair"), (g.guiWidth() - 15) / 2, (g.guiHeight() - 15) / 2, 0, 0, 15, 15, 15, 15);
    }

    private void extractScoreboardSidebar(GuiGraphicsExtractor g, DeltaTracker delta) {
        if (sidebarTitle != null) displayScoreboardSidebar(g);
    }

    /** Rows sorted by score, highest first, right-aligned numbers, centred at the right edge. */
    private void displayScoreboardSidebar(GuiGraphicsExtractor g) {
        Font font = mc.font;
        List<PlayerScoreEntry> scores = new ArrayList<>(sidebar);
        // Equal scores fall back to case-sensitive name order here, whereas Minecraft compares the
        // names ignoring case.
        scores.sort(Comparator.comparingInt(PlayerScoreEntry::value).reversed().thenComparing(PlayerScoreEntry::owner));
        int n = Math.min(scores.size(), 15), w = font.width(sidebarTitle);
        DisplayEntry[] rows = new DisplayEntry[n];
        for (int i = 0; i < n; i++) {
            rows[i] = lambda$displayScoreboardSidebar$1(STYLED, scores.get(i));
            w = Math.max(w, font.width(rows[i].name) + (rows[i].scoreWidth > 0 ? font.width(": ") + rows[i].scoreWidth : 0));
        }
        int bottom = g.guiHeight() / 2 + n * 9 / 3, top = bottom - n * 9, right = g.guiWidth() - 1, left = right - w - 2;
        g.fill(left - 2, top - 10, right, top - 1, 0x66000000);
        g.fill(left - 2, top - 1, right, bottom, 0x4C000000);
        g.drawString(font, sidebarTitle, left + (w - font.width(sidebarTitle)) / 2, top - 9, -1, false);
        for (int i = 0; i < n; i++) {
            Integer c = rows[i].score.getStyle().color();
            // Names are drawn plain in this stub; Minecraft formats each one with its owner's team
            // prefix, suffix and colour.
            g.drawString(font, rows[i].name, left, top + i * 9, -1, false);
            g.drawString(font, rows[i].score.getString(), right - rows[i].scoreWidth, top + i * 9, c == null ? -1 : 0xFF000000 | c, false);
        }
    }

    /** Written out under the name javac gives the row lambda of displayScoreboardSidebar, which the mod redirects. */
    private DisplayEntry lambda$displayScoreboardSidebar$1(NumberFormat format, PlayerScoreEntry entry) {
        Component score = entry.formatValue(format);
        return new DisplayEntry(entry.owner(), score, mc.font.width(score.getString()));
    }

    private record DisplayEntry(String name, Component score, int scoreWidth) { }
}
