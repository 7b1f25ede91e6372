// Stand-in for 1.8.9's InGameHud (not served): chat, crosshair and scoreboard sidebar.
package net.minecraft;

import java.util.Map;

public class class_371 {
    public final class_357 chat = new class_357();
    public class_1467 sidebar;

    /** The crosshair shows in first person only. */
    protected boolean method_9429() {
        return class_1600.method_2965().field_3823.perspective == 0;
    }

    public void method_9420(float delta) {
        class_389 w = new class_389(class_1600.method_2965());
        if (method_9429()) System.out.println("crosshair " + class_2403.at(w.method_1045() / 2, w.method_1046() / 2));
        if (sidebar != null) method_9423(sidebar, w);
    }

    /** Right-aligned around mid-height: each row's name, then its score; the title above. */
    public void method_9423(class_1467 o, class_389 w) {
        class_370 f = class_1600.method_2965().field_3814;
        int width = f.method_954(o.title());
        for (Map.Entry<String, Integer> e : o.scores().entrySet()) {
            width = Math.max(width, f.method_954(e.getKey() + ": " + e.getValue()));
        }
        int n = o.scores().size(), x = w.method_1045() - width - 3;
        int top = w.method_1046() / 2 + n * f.field_1141 / 3 - n * f.field_1141, y = top;
        // Rows keep map order with no backgrounds; the game sorts by score, keeps the top fifteen
        // and fills a backdrop.
        for (Map.Entry<String, Integer> e : o.scores().entrySet()) {
            String s = String.valueOf(e.getValue());
            f.method_4247(e.getKey(), x, y, 0x20FFFFFF);
            f.method_4247(s, x + width - f.method_954(s), y, 0xFFFF5555);
            y += f.field_1141;
        }
        f.method_4247(o.title(), x + (width - f.method_954(o.title())) / 2, top - f.field_1141, 0x20FFFFFF);
    }
}
