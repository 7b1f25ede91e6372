/*
 * Draws the client's own title menu: a gradient background, a logo or, when the renderer draws
 * none, the client name, then a column of buttons and the game version in the bottom corner.
 * buttons() is rebuilt on every render and click, and both place button i at the same spot, so
 * list order decides which vanilla screen a click opens through the platform. Escape does not
 * close it, and it asks for no background blur.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Platform;
import dev.fentera.core.platform.Renderer;
import dev.fentera.core.platform.VanillaScreen;

import java.util.ArrayList;
import java.util.List;

/** The client's title menu, shown in place of the vanilla one while TitleScreenModule is on. */
public class TitleMenuScreen extends CoreScreen {
    private static final int BW = 200, BH = 20;

    private List<VanillaScreen> buttons() {
        List<VanillaScreen> b = new ArrayList<>(List.of(VanillaScreen.SINGLEPLAYER, VanillaScreen.MULTIPLAYER, VanillaScreen.OPTIONS));
        // Mods appears only with a mod of id modmenu loaded, and always before Quit.
        if (Zphx.get().platform().isModLoaded("modmenu")) b.add(VanillaScreen.MOD_LIST);
        b.add(VanillaScreen.QUIT);
        return b;
    }

    private static String label(VanillaScreen s) {
        return switch (s) {
            case SINGLEPLAYER -> "Singleplayer";
            case MULTIPLAYER -> "Multiplayer";
            case OPTIONS -> "Options";
            case MOD_LIST -> "Mods";
            case QUIT -> "Quit";
        };
    }

    /**
     * With height 240 the first button is at y 108 and button i at 108 + 24i, each 20 high with a
     * 4-pixel gap.
     */
    private int top() { return height / 4 + 48; }

    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
        Platform p = Zphx.get().platform();
        r.gradient(0, 0, width, height, 0xFF2A1050, 0xFF07050F);
        if (!r.logo(width / 2 - 64, height / 4 - 40, 128, 64)) {
            String t = "Zyphorix Client";
            r.text(t, (width - r.textWidth(t)) / 2, height / 4 - 12, 0xFFFFFFFF, true);
        }
        List<VanillaScreen> b = buttons();
        for (int i = 0; i < b.size(); i++) {
            button(r, label(b.get(i)), (width - BW) / 2, top() + i * (BH + 4), BW, BH, mouseX, mouseY);
        }
        r.text("Minecraft " + p.minecraftVersion(), 2, height - r.fontHeight() - 2, 0xFFAAAAAA, true);
    }

    @Override
    public boolean mouseClicked(int x, int y, int button) {
        List<VanillaScreen> b = buttons();
        for (int i = 0; i < b.size(); i++) {
            if (in(x, y, (width - BW) / 2, top() + i * (BH + 4), BW, BH)) {
                Zphx.get().platform().openVanilla(b.get(i));
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean blurBackground() { return false; }

    @Override
    public boolean closeOnEscape() { return false; }
}
