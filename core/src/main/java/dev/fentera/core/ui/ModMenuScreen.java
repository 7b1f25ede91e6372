/*
 * Lists every module followed by its settings, then the platform's key-conflict lines, as
 * fixed-height rows under a title and two buttons. render and mouseClicked each rebuild the rows
 * and map a row index to y with the same TOP, ROW and scroll, so a click hits the row drawn there;
 * mouseScrolled keeps scroll in range. editing names the one text setting that charTyped and
 * keyPressed change. A handled row click saves the config at once, while typed text is saved when
 * ENTER ends the edit or the screen closes.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.ColorSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.NumberSetting;
import dev.fentera.core.module.Setting;
import dev.fentera.core.module.TextSetting;
import dev.fentera.core.platform.Key;
import dev.fentera.core.platform.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Every module with its settings, edited in place: a click toggles a module or boolean, steps a number
 * (right button steps down), picks the next colour, or starts editing a text (ENTER ends it).
 */
public class ModMenuScreen extends CoreScreen {
    private static final int TOP = 24, ROW = 12;
    private int scroll;
    /**
     * Null when no text is being edited; any click below the header buttons clears it before the
     * hit test.
     */
    private TextSetting editing;

    /** The list's rows: modules, their settings, then key-conflict lines. */
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        for (Module m : Zphx.get().modules().all()) {
            rows.add(m);
            rows.addAll(m.settings());
        }
        List<String> conflicts = Zphx.get().platform().keyConflicts();
        if (!conflicts.isEmpty()) rows.add("Key conflicts:");
        rows.addAll(conflicts);
        return rows;
    }

    private static String value(Setting<?> s) {
        if (s instanceof BooleanSetting b) return b.get() ? "on" : "off";
        // Masks off the top byte so six hex digits show, e.g. 0xFF55FF55 prints as #55FF55.
        if (s instanceof ColorSetting c) return String.format("#%06X", c.color() & 0xFFFFFF);
        if (s instanceof NumberSetting n) {
            // Rounds to two decimals and prints whole numbers without a fraction: 10.0 shows as
            // 10, 1.256 as 1.26.
            double v = Math.round(n.get() * 100) / 100.0;
            return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
        }
        return String.valueOf(s.get());
    }

    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
        r.text("Zyphorix Client - Mods", 8, 8, 0xFFFFFFFF, true);
        button(r, "HUD Editor", width - 84, 4, 80, 14, mouseX, mouseY);
        button(r, "Screenshots", width - 168, 4, 80, 14, mouseX, mouseY);
        List<Object> rows = rows();
        r.scissor(0, TOP, width, height);
        for (int i = 0; i < rows.size(); i++) {
            int y = TOP + i * ROW - scroll;
            // With scroll 30, row 0 at y -6 and row 1 at y 6 end at or above TOP and are skipped,
            // while row 2 at y 18 is drawn and clipped.
            if (y + ROW <= TOP || y >= height) continue;
            Object o = rows.get(i);
            if (o instanceof Module m) {
                r.rect(8, y, width - 8, y + ROW - 1, 0x60202030);
                r.text((m.isEnabled() ? "[x] " : "[ ] ") + m.name(), 10, y + 2, m.isEnabled() ? 0xFF55FF55 : 0xFFFFFFFF, true);
            } else if (o instanceof Setting<?> s) {
                String t = s.name() + ": " + value(s) + (s == editing ? "_" : "");
                r.text(t, 24, y + 2, 0xFFCCCCCC, true);
                if (s instanceof ColorSetting c) {
                    int x = 28 + r.textWidth(t);
                    r.rect(x, y + 2, x + 8, y + 10, 0xFF000000 | c.color());
                }
            } else {
                r.text((String) o, 10, y + 2, 0xFFFFAA00, true);
            }
        }
        r.endScissor();
    }

    @Override
    public boolean mouseClicked(int x, int y, int button) {
        if (in(x, y, width - 84, 4, 80, 14)) {
            Zphx.get().openHudEditor();
            return true;
        }
        if (in(x, y, width - 168, 4, 80, 14)) {
            Zphx.get().openScreenshots();
            return true;
        }
        editing = null;
        List<Object> rows = rows();
        // Inverse of render's y; the y < TOP test is needed because division rounds toward zero,
        // so y 20 with scroll 0 would also give row 0.
        int i = (y - TOP + scroll) / ROW;
        if (y < TOP || i >= rows.size()) return false;
        Object o = rows.get(i);
        if (o instanceof Module m) m.toggle();
        else if (o instanceof BooleanSetting b) b.toggle();
        else if (o instanceof NumberSetting n) n.step(button == 1 ? -1 : 1);
        else if (o instanceof ColorSetting c) c.next();
        else if (o instanceof TextSetting t) editing = t;
        else return false;
        Zphx.get().saveConfig();
        return true;
    }

    @Override
    public boolean mouseScrolled(int x, int y, double amount) {
        // Zero when all rows fit; 30 rows on a 200-high screen allow 360 - 176 = 184.
        int max = Math.max(0, rows().size() * ROW - (height - TOP));
        // A positive amount lowers the offset by three rows per unit, and the result is clamped to
        // 0..max.
        scroll = Math.max(0, Math.min(max, scroll - (int) Math.round(amount * ROW * 3)));
        return true;
    }

    @Override
    public boolean charTyped(char c) {
        if (editing == null) return false;
        editing.set(editing.get() + c);
        return true;
    }

    @Override
    public boolean keyPressed(Key key) {
        if (editing != null && key == Key.BACKSPACE) {
            String s = editing.get();
            if (!s.isEmpty()) editing.set(s.substring(0, s.length() - 1));
            return true;
        }
        if (editing != null && key == Key.ENTER) {
            editing = null;
            Zphx.get().saveConfig();
            return true;
        }
        return super.keyPressed(key);
    }

    @Override
    public void onClose() { Zphx.get().saveConfig(); }
}
