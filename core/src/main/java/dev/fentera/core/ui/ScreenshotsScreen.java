/*
 * Lists the screenshot folder's PNG and JPEG files, one per row, and deletes the one the user
 * selects. load() fills files at construction and again after each delete attempt, so render and
 * mouseClicked work on that snapshot until then; a failed delete leaves its message shown at the
 * bottom.
 */
package dev.fentera.core.ui;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Renderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The image files of gameDir()/screenshots, newest first; select one and delete it. */
public class ScreenshotsScreen extends CoreScreen {
    private static final int TOP = 24, ROW = 12;
    private final File dir = new File(Zphx.get().platform().gameDir(), "screenshots");
    private final List<File> files = new ArrayList<>();
    private File selected;
    private String message = "";

    public ScreenshotsScreen() { load(); }

    private void load() {
        files.clear();
        // listFiles gives null for a missing or unreadable folder, leaving the list empty; names
        // match case-insensitively.
        File[] all = dir.listFiles((d, n) -> n.toLowerCase().matches(".*\\.(png|jpe?g)"));
        if (all != null) files.addAll(List.of(all));
        // reversed() flips both keys: newest first, and equal times by name in reverse order.
        files.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
    }

    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
        r.text("Screenshots", 8, 8, 0xFFFFFFFF, true);
        if (files.isEmpty()) r.text("No screenshots in " + dir.getPath(), 8, TOP + 2, 0xFFAAAAAA, true);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            int y = TOP + i * ROW;
            if (f.equals(selected)) r.rect(8, y, width - 8, y + ROW - 1, 0x80F3059B);
            r.text(f.getName(), 10, y + 2, 0xFFFFFFFF, true);
        }
        if (selected != null) button(r, "Delete", 8, height - 20, 60, 14, mouseX, mouseY);
        r.text(message, 76, height - 16, 0xFFFF5555, true);
    }

    @Override
    public boolean mouseClicked(int x, int y, int button) {
        if (selected != null && in(x, y, 8, height - 20, 60, 14)) {
            message = selected.delete() ? "" : "Couldn't delete " + selected.getName();
            selected = null;
            load();
            return true;
        }
        int i = (y - TOP) / ROW;
        // y 20 would also divide to row 0, hence the separate y < TOP test.
        if (y < TOP || i >= files.size()) return false;
        selected = files.get(i);
        return true;
    }
}
